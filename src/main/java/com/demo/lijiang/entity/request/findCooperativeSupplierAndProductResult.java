/*
 * Holds one page of a supplier-and-product query result as a tree of plain beans. The outer object
 * carries four paging counters and a list of suppliers, each supplier carries its own list of
 * products, and each product carries lists of scenic spots, certificate types and two untyped
 * lists. Every member is a bare getter or setter with no validation, copying or derived state, so
 * each read returns exactly what was last set. Reading before any set gives 0 for numbers and null
 * for strings and lists. Callers reach the inner data by walking the nested list getters from the
 * top down.
 */
package com.demo.lijiang.entity.request;

import java.util.List;

/**
 * Has only the implicit no-argument constructor. A new instance starts with all four counters at 0
 * and supplierAndProductList null until a setter runs, so code that iterates the list must handle
 * null.
 */
public class findCooperativeSupplierAndProductResult {

    /**
     * The four paging counters are independent ints, and nothing here computes one from another.
     * They agree only if whoever fills them keeps them consistent: for example, 45 records at a
     * pagesize of 10 means 5 pages only when 5 is actually set.
     */
    private int pageCount;
    private int recordCount;
    private int pagesize;
    /**
     * Stored as given, with no check that it lies between 1 and pageCount.
     */
    private int page;
    /**
     * businessOrgId : 0
     * businessOrgShortName : string
     * destinationType : string 供应商
     * destinationID : 0
     * destinationNo : string 编码
     * destinationName : string 名称
     * address : string 地址
     * latiLongitude : string 经纬度
     * daySaleTicketStartTime : string 售票开始时间
     * daySaleTicketEndTime : string 售票结束时间
     * characteristic : string 特色
     * themeType : string 主题类型
     * mainPicture : string 主图
     * level : string 星级
     * cooperativeProductResultList : [{"productType":"string","productOnlyNO":"string","productId":0,"productNo":"string","productName":"string","rackRatePrice":0,"salePrice":0,"settlementPrice":0,"productDescription":"string","productDggz":"string","productTHgz":"string","destinationName":"string","advanceBookingConditions":"string","buyFlag":"string","scenicSpotsRestrictionFlag":"string","productIntroduce":"string","startDate":"string","endDate":"string","scenicSpotsResultList":[],"certificateTypeList":[],"scenicSpotsRestrictionList":[],"picturePathList":[]}]
     */

    private List<SupplierAndProductListBean> supplierAndProductList;

    /**
     * A 0 here may mean either an empty result or a result that was never filled in; the getter
     * cannot tell the two apart.
     */
    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Returns the stored list object itself, not a copy, so changes made through the returned list
     * show up in this result; returns null if the list was never set.
     */
    public List<SupplierAndProductListBean> getSupplierAndProductList() {
        return supplierAndProductList;
    }

    /**
     * Keeps the caller's reference as is, so later edits to that list are visible here, and a null
     * argument is accepted.
     */
    public void setSupplierAndProductList(List<SupplierAndProductListBean> supplierAndProductList) {
        this.supplierAndProductList = supplierAndProductList;
    }

    /**
     * One supplier entry. Being a static nested class, it needs no enclosing instance and shares
     * no state with the page object that holds it.
     */
    public static class SupplierAndProductListBean {
        private int businessOrgId;
        private String businessOrgShortName;
        private String destinationType;
        /**
         * Held as a long, while businessOrgId is an int. An id above 2147483647 fits here but
         * would not fit in businessOrgId.
         */
        private long destinationID;
        private String destinationNo;
        private String destinationName;
        private String address;
        /**
         * Latitude and longitude share one string. Nothing here splits or validates it, so its
         * layout is whatever the sender used.
         */
        private String latiLongitude;
        /**
         * The sale window bounds are raw strings, not parsed times, so comparing them as text can
         * mislead: "9:00" sorts after "10:00" because '9' is greater than '1'.
         */
        private String daySaleTicketStartTime;
        private String daySaleTicketEndTime;
        private String characteristic;
        private String themeType;
        private String mainPicture;
        /**
         * The rating is a string, so numeric sorting or filtering needs a conversion first.
         */
        private String level;
        /**
         * Products for this supplier, null until set. Its getter and setter pass the same list
         * reference through unchanged.
         */
        private List<CooperativeProductResultListBean> cooperativeProductResultList;

        public int getBusinessOrgId() {
            return businessOrgId;
        }

        public void setBusinessOrgId(int businessOrgId) {
            this.businessOrgId = businessOrgId;
        }

        public String getBusinessOrgShortName() {
            return businessOrgShortName;
        }

        public void setBusinessOrgShortName(String businessOrgShortName) {
            this.businessOrgShortName = businessOrgShortName;
        }

        public String getDestinationType() {
            return destinationType;
        }

        public void setDestinationType(String destinationType) {
            this.destinationType = destinationType;
        }

        /**
         * Returns 0 when the value was never set, which cannot be told apart from a real id of 0.
         */
        public long getDestinationID() {
            return destinationID;
        }

        public void setDestinationID(long destinationID) {
            this.destinationID = destinationID;
        }

        public String getDestinationNo() {
            return destinationNo;
        }

        public void setDestinationNo(String destinationNo) {
            this.destinationNo = destinationNo;
        }

        public String getDestinationName() {
            return destinationName;
        }

        public void setDestinationName(String destinationName) {
            this.destinationName = destinationName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLatiLongitude() {
            return latiLongitude;
        }

        public void setLatiLongitude(String latiLongitude) {
            this.latiLongitude = latiLongitude;
        }

        public String getDaySaleTicketStartTime() {
            return daySaleTicketStartTime;
        }

        public void setDaySaleTicketStartTime(String daySaleTicketStartTime) {
            this.daySaleTicketStartTime = daySaleTicketStartTime;
        }

        public String getDaySaleTicketEndTime() {
            return daySaleTicketEndTime;
        }

        public void setDaySaleTicketEndTime(String daySaleTicketEndTime) {
            this.daySaleTicketEndTime = daySaleTicketEndTime;
        }

        public String getCharacteristic() {
            return characteristic;
        }

        public void setCharacteristic(String characteristic) {
            this.characteristic = characteristic;
        }

        public String getThemeType() {
            return themeType;
        }

        public void setThemeType(String themeType) {
            this.themeType = themeType;
        }

        public String getMainPicture() {
            return mainPicture;
        }

        public void setMainPicture(String mainPicture) {
            this.mainPicture = mainPicture;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        /**
         * Like the outer list getter, this exposes the live list, so edits through it change this
         * supplier's data.
         */
        public List<CooperativeProductResultListBean> getCooperativeProductResultList() {
            return cooperativeProductResultList;
        }

        public void setCooperativeProductResultList(List<CooperativeProductResultListBean> cooperativeProductResultList) {
            this.cooperativeProductResultList = cooperativeProductResultList;
        }

        /**
         * One product under a supplier. It is also a static nested class, so its destinationName
         * and businessOrgShortName are its own fields, separate from the same-named fields on the
         * enclosing supplier bean; setting one never changes the other.
         */
        public static class CooperativeProductResultListBean {
            /**
             * productType : string
             * productOnlyNO : string
             * productId : 0
             * productNo : string
             * productName : string
             * rackRatePrice : 0
             * salePrice : 0
             * settlementPrice : 0
             * productDescription : string
             * productDggz : string
             * productTHgz : string
             * destinationName : string
             * advanceBookingConditions : string
             * buyFlag : string
             * scenicSpotsRestrictionFlag : string
             * productIntroduce : string
             * startDate : string
             * endDate : string
             * scenicSpotsResultList : []
             * certificateTypeList : []
             * scenicSpotsRestrictionList : []
             * picturePathList : []
             */

            private String productType;
            private String productOnlyNO;
            /**
             * A primitive long, so an unset product id reads as 0, not null.
             */
            private long productId;
            private String productNo;
            private String productName;
            /**
             * The three prices are doubles, so decimal amounts are stored only approximately in
             * binary. For example, 0.1 + 0.2 gives 0.30000000000000004, so round before showing or
             * comparing sums of prices.
             */
            private double rackRatePrice;
            private double salePrice;
            private double settlementPrice;
            private String productDescription;
            private String productDggz;
            private String productTHgz;
            private String destinationName;
            private String advanceBookingConditions;
            /**
             * buyFlag and scenicSpotsRestrictionFlag are strings, not booleans. Nothing here
             * defines which text means yes, so a test must compare against the exact values the
             * data carries, including letter case.
             */
            private String buyFlag;
            private String scenicSpotsRestrictionFlag;
            private String productIntroduce;
            /**
             * Validity dates are raw strings that this class never parses. An empty or badly
             * formatted value is stored without complaint.
             */
            private String startDate;
            private String endDate;
            /**
             * Typed element lists whose element classes are the two innermost nested beans below.
             */
            private List<ScenicSpotsResultListBean> scenicSpotsResultList;
            private List<CertificateTypeListBean> certificateTypeList;
            /**
             * Declared with a wildcard element type, so each element read is an Object and needs a
             * cast. The setter accepts a list of any element type without looking at its contents.
             */
            private List<?> scenicSpotsRestrictionList;
            private List<?> picturePathList;

            /**
             * Accessors for the product's own short-name field, which is declared after them;
             * field order has no effect on behaviour.
             */
            public String getBusinessOrgShortName() {
                return businessOrgShortName;
            }

            public void setBusinessOrgShortName(String businessOrgShortName) {
                this.businessOrgShortName = businessOrgShortName;
            }

            private String businessOrgShortName;

            public String getProductType() {
                return productType;
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }

            public String getProductOnlyNO() {
                return productOnlyNO;
            }

            public void setProductOnlyNO(String productOnlyNO) {
                this.productOnlyNO = productOnlyNO;
            }

            /**
             * Returns 0 if never set, so a product with id 0 and an unfilled one look the same.
             */
            public long getProductId() {
                return productId;
            }

            public void setProductId(long productId) {
                this.productId = productId;
            }

            public String getProductNo() {
                return productNo;
            }

            public void setProductNo(String productNo) {
                this.productNo = productNo;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public double getRackRatePrice() {
                return rackRatePrice;
            }

            public void setRackRatePrice(double rackRatePrice) {
                this.rackRatePrice = rackRatePrice;
            }

            /**
             * Each price getter returns the stored double unchanged. No relation between rack,
             * sale and settlement price is enforced, so a sale price above the rack price is
             * stored as given.
             */
            public double getSalePrice() {
                return salePrice;
            }

            public void setSalePrice(double salePrice) {
                this.salePrice = salePrice;
            }

            public double getSettlementPrice() {
                return settlementPrice;
            }

            public void setSettlementPrice(double settlementPrice) {
                this.settlementPrice = settlementPrice;
            }

            public String getProductDescription() {
                return productDescription;
            }

            public void setProductDescription(String productDescription) {
                this.productDescription = productDescription;
            }

            public String getProductDggz() {
                return productDggz;
            }

            public void setProductDggz(String productDggz) {
                this.productDggz = productDggz;
            }

            public String getProductTHgz() {
                return productTHgz;
            }

            public void setProductTHgz(String productTHgz) {
                this.productTHgz = productTHgz;
            }

            public String getDestinationName() {
                return destinationName;
            }

            public void setDestinationName(String destinationName) {
                this.destinationName = destinationName;
            }

            public String getAdvanceBookingConditions() {
                return advanceBookingConditions;
            }

            public void setAdvanceBookingConditions(String advanceBookingConditions) {
                this.advanceBookingConditions = advanceBookingConditions;
            }

            public String getBuyFlag() {
                return buyFlag;
            }

            public void setBuyFlag(String buyFlag) {
                this.buyFlag = buyFlag;
            }

            public String getScenicSpotsRestrictionFlag() {
                return scenicSpotsRestrictionFlag;
            }

            public void setScenicSpotsRestrictionFlag(String scenicSpotsRestrictionFlag) {
                this.scenicSpotsRestrictionFlag = scenicSpotsRestrictionFlag;
            }

            public String getProductIntroduce() {
                return productIntroduce;
            }

            public void setProductIntroduce(String productIntroduce) {
                this.productIntroduce = productIntroduce;
            }

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            /**
             * Returns the live list, or null when unset; an empty list and a missing one are
             * different cases for callers.
             */
            public List<ScenicSpotsResultListBean> getScenicSpotsResultList() {
                return scenicSpotsResultList;
            }

            public void setScenicSpotsResultList(List<ScenicSpotsResultListBean> scenicSpotsResultList) {
                this.scenicSpotsResultList = scenicSpotsResultList;
            }

            public List<CertificateTypeListBean> getCertificateTypeList() {
                return certificateTypeList;
            }

            public void setCertificateTypeList(List<CertificateTypeListBean> certificateTypeList) {
                this.certificateTypeList = certificateTypeList;
            }

            /**
             * The element type is unknown here, so a caller must cast each element to whatever
             * type the data actually holds.
             */
            public List<?> getScenicSpotsRestrictionList() {
                return scenicSpotsRestrictionList;
            }

            public void setScenicSpotsRestrictionList(List<?> scenicSpotsRestrictionList) {
                this.scenicSpotsRestrictionList = scenicSpotsRestrictionList;
            }

            public List<?> getPicturePathList() {
                return picturePathList;
            }

            public void setPicturePathList(List<?> picturePathList) {
                this.picturePathList = picturePathList;
            }

            /**
             * A certificate type attached to a product: three independent fields with no checks
             * and no link back to the product.
             */
            public static class CertificateTypeListBean {
                /**
                 * certificateTypeId : 0
                 * certificateTypeNo : string
                 * certificateTypeName : string
                 */

                private int certificateTypeId;
                private String certificateTypeNo;
                private String certificateTypeName;

                /**
                 * A primitive int, so an unset id reads as 0.
                 */
                public int getCertificateTypeId() {
                    return certificateTypeId;
                }

                public void setCertificateTypeId(int certificateTypeId) {
                    this.certificateTypeId = certificateTypeId;
                }

                public String getCertificateTypeNo() {
                    return certificateTypeNo;
                }

                public void setCertificateTypeNo(String certificateTypeNo) {
                    this.certificateTypeNo = certificateTypeNo;
                }

                public String getCertificateTypeName() {
                    return certificateTypeName;
                }

                public void setCertificateTypeName(String certificateTypeName) {
                    this.certificateTypeName = certificateTypeName;
                }
            }

            /**
             * A scenic spot attached to a product, with no reference back to its product or
             * supplier.
             */
            public static class ScenicSpotsResultListBean {
                /**
                 * scenicSpotsId : 0
                 * scenicSpotsShortName : string
                 * scenicSpotsProperty : string
                 * businessOrgId : string
                 * stadiumsAreaId : string
                 */

                private long scenicSpotsId;
                private String scenicSpotsShortName;
                private String scenicSpotsProperty;
                /**
                 * businessOrgId is a String here, while SupplierAndProductListBean holds it as an
                 * int. Matching a spot to its supplier therefore needs a conversion such as
                 * Integer.parseInt, which throws NumberFormatException on text like "" or "abc".
                 */
                private String businessOrgId;
                private String stadiumsAreaId;

                /**
                 * A primitive long, so 0 is returned when unset.
                 */
                public long getScenicSpotsId() {
                    return scenicSpotsId;
                }

                public void setScenicSpotsId(long scenicSpotsId) {
                    this.scenicSpotsId = scenicSpotsId;
                }

                public String getScenicSpotsShortName() {
                    return scenicSpotsShortName;
                }

                public void setScenicSpotsShortName(String scenicSpotsShortName) {
                    this.scenicSpotsShortName = scenicSpotsShortName;
                }

                public String getScenicSpotsProperty() {
                    return scenicSpotsProperty;
                }

                public void setScenicSpotsProperty(String scenicSpotsProperty) {
                    this.scenicSpotsProperty = scenicSpotsProperty;
                }

                public String getBusinessOrgId() {
                    return businessOrgId;
                }

                public void setBusinessOrgId(String businessOrgId) {
                    this.businessOrgId = businessOrgId;
                }

                /**
                 * Stored as raw text with no format check.
                 */
                public String getStadiumsAreaId() {
                    return stadiumsAreaId;
                }

                public void setStadiumsAreaId(String stadiumsAreaId) {
                    this.stadiumsAreaId = stadiumsAreaId;
                }
            }
        }
    }
}
