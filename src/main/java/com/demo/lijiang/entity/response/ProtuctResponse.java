/*
 * Holds one page of suppliers, each with its cooperating products, and each product with its
 * scenic spots and certificate types, four levels in all. Unlike the sibling response classes, it
 * keeps every field private behind plain getters and setters that store and return values as
 * given, with no checks, copies or derived values. A caller reads the paging counters from the
 * outer object, walks getSupplierAndProductList, then each entry's
 * getCooperativeProductResultList, and inside each product its scenic spot and certificate lists.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

public class ProtuctResponse implements Serializable{

    /**
     * The four paging counters are independent ints with no relation kept between them; for
     * example, nothing stops page being larger than pageCount, or recordCount disagreeing with the
     * list size.
     */
    private int pageCount;
    private int recordCount;
    private int pagesize;
    private int page;
    /**
     * Stays null until setSupplierAndProductList runs, so iterating a fresh instance throws
     * NullPointerException.
     */
    private List<SupplierAndProductListBean> supplierAndProductList;

    /**
     * Returns the stored value untouched; with no setter call it is 0.
     */
    public int getPageCount() {
        return pageCount;
    }

    /**
     * Accepts any int, including zero or negatives, without checking it against the other
     * counters.
     */
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * recordCount is an int here, unlike Scenicspot_ticketingResponse, where the same counter is a
     * String.
     */
    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public int getPagesize() {
        return pagesize;
    }

    /**
     * Stored as given; a 0 here can't be told apart from never having been set.
     */
    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    /**
     * Holds the page number exactly as set; this class does not define whether counting starts at
     * 0 or 1.
     */
    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Returns the same list object that was stored, not a copy, so adding or removing through the
     * returned list changes this response.
     */
    public List<SupplierAndProductListBean> getSupplierAndProductList() {
        return supplierAndProductList;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show
     * through the getter.
     */
    public void setSupplierAndProductList(List<SupplierAndProductListBean> supplierAndProductList) {
        this.supplierAndProductList = supplierAndProductList;
    }

    /**
     * One destination entry with its location, sale-time window and product list. It is a static
     * nested class, so it can be created without an outer ProtuctResponse instance, and it
     * implements Serializable so it can sit in the outer list during Java serialization.
     */
    public static class SupplierAndProductListBean implements Serializable {

        /**
         * destinationID is a long while businessOrgId below is an int; both read as 0 when their
         * setter is never called.
         */
        private long destinationID;
        private String destinationNo;
        private String destinationName;
        private String destinationType;
        /**
         * level, latiLongitude, the sale times and themeType are all free text; no format is
         * enforced, so a coordinate pair or a time comes back exactly as it was set.
         */
        private String level;
        private String address;
        private String latiLongitude;

        /**
         * Nested product list for this entry; like the outer list, it is null until set and is
         * shared by reference, not copied.
         */
        private List<CooperativeProductResultListBean> cooperativeProductResultList;
        private String characteristic;
        private String daySaleTicketEndTime;
        private int businessOrgId;
        private String daySaleTicketStartTime;
        private String mainPicture;
        private String themeType;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * These accessors read and write businessOrgShortName, which is declared after them; Java
         * allows methods to use a field declared later in the class, so the order has no effect.
         */
        public String getBusinessOrgShortName() {
            return businessOrgShortName;
        }

        public void setBusinessOrgShortName(String businessOrgShortName) {
            this.businessOrgShortName = businessOrgShortName;
        }

        private String businessOrgShortName;

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getDestinationNo() {
            return destinationNo;
        }

        public void setDestinationNo(String destinationNo) {
            this.destinationNo = destinationNo;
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

        public long getDestinationID() {
            return destinationID;
        }

        /**
         * Takes a long, so ids beyond the int range are kept intact, unlike businessOrgId.
         */
        public void setDestinationID(long destinationID) {
            this.destinationID = destinationID;
        }

        public String getCharacteristic() {
            return characteristic;
        }

        public void setCharacteristic(String characteristic) {
            this.characteristic = characteristic;
        }

        /**
         * The start and end sale times are stored separately and never compared, so an end earlier
         * than the start is kept as it is.
         */
        public String getDaySaleTicketEndTime() {
            return daySaleTicketEndTime;
        }

        public void setDaySaleTicketEndTime(String daySaleTicketEndTime) {
            this.daySaleTicketEndTime = daySaleTicketEndTime;
        }

        public int getBusinessOrgId() {
            return businessOrgId;
        }

        public void setBusinessOrgId(int businessOrgId) {
            this.businessOrgId = businessOrgId;
        }

        public String getDaySaleTicketStartTime() {
            return daySaleTicketStartTime;
        }

        public void setDaySaleTicketStartTime(String daySaleTicketStartTime) {
            this.daySaleTicketStartTime = daySaleTicketStartTime;
        }

        public String getDestinationName() {
            return destinationName;
        }

        public void setDestinationName(String destinationName) {
            this.destinationName = destinationName;
        }

        public String getDestinationType() {
            return destinationType;
        }

        public void setDestinationType(String destinationType) {
            this.destinationType = destinationType;
        }

        public String getLatiLongitude() {
            return latiLongitude;
        }

        public void setLatiLongitude(String latiLongitude) {
            this.latiLongitude = latiLongitude;
        }

        /**
         * Returns the stored product list itself; changes made through it affect this entry.
         */
        public List<CooperativeProductResultListBean> getCooperativeProductResultList() {
            return cooperativeProductResultList;
        }

        public void setCooperativeProductResultList(List<CooperativeProductResultListBean> cooperativeProductResultList) {
            this.cooperativeProductResultList = cooperativeProductResultList;
        }

        /**
         * One product offered by the entry, with prices, rule texts and nested scenic spot and
         * certificate lists; each accessor is a plain field read or write.
         */
        public static class CooperativeProductResultListBean implements Serializable {

            /**
             * productId is a long and the three prices are doubles, so an unset product reads as
             * id 0 and price 0.0 rather than null.
             */
            private long productId;
            private String destinationName;
            private String productName;
            /**
             * Prices are binary doubles, so decimal amounts such as 0.1 are held approximately,
             * and sums can show tiny errors; for example, 0.1 + 0.2 gives 0.30000000000000004.
             */
            private double rackRatePrice;
            private double salePrice;
            private String buyFlag;
            private String productDggz;
            private String businessOrgShortName;
            private String productOnlyNO;
            private String productTHgz;
            private double settlementPrice;
            private String scenicSpotsRestrictionFlag;
            private String productType;
            private String productNo;
            private String productDescription;
            private List<ScenicSpotsResultListBean> scenicSpotsResultList;
            /**
             * Typed List<?>, so the setter accepts any list and readers get Object elements that
             * need a cast; the other two lists here are typed.
             */
            private List<?> scenicSpotsRestrictionList;
            private List<CertificateTypeListBean> certificateTypeList;

            public double getRackRatePrice() {
                return rackRatePrice;
            }

            /**
             * Any double is stored, including negative, NaN or infinite values; nothing compares
             * it with salePrice or settlementPrice.
             */
            public void setRackRatePrice(double rackRatePrice) {
                this.rackRatePrice = rackRatePrice;
            }

            public String getProductTHgz() {
                return productTHgz;
            }

            public void setProductTHgz(String productTHgz) {
                this.productTHgz = productTHgz;
            }

            public String getBusinessOrgShortName() {
                return businessOrgShortName;
            }

            public void setBusinessOrgShortName(String businessOrgShortName) {
                this.businessOrgShortName = businessOrgShortName;
            }

            public long getProductId() {
                return productId;
            }

            public void setProductId(long productId) {
                this.productId = productId;
            }

            public double getSalePrice() {
                return salePrice;
            }

            public void setSalePrice(double salePrice) {
                this.salePrice = salePrice;
            }

            public String getBuyFlag() {
                return buyFlag;
            }

            public void setBuyFlag(String buyFlag) {
                this.buyFlag = buyFlag;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getProductDggz() {
                return productDggz;
            }

            public void setProductDggz(String productDggz) {
                this.productDggz = productDggz;
            }

            public String getDestinationName() {
                return destinationName;
            }

            public void setDestinationName(String destinationName) {
                this.destinationName = destinationName;
            }

            public String getProductOnlyNO() {
                return productOnlyNO;
            }

            public void setProductOnlyNO(String productOnlyNO) {
                this.productOnlyNO = productOnlyNO;
            }

            public double getSettlementPrice() {
                return settlementPrice;
            }

            public void setSettlementPrice(double settlementPrice) {
                this.settlementPrice = settlementPrice;
            }

            public String getScenicSpotsRestrictionFlag() {
                return scenicSpotsRestrictionFlag;
            }

            public void setScenicSpotsRestrictionFlag(String scenicSpotsRestrictionFlag) {
                this.scenicSpotsRestrictionFlag = scenicSpotsRestrictionFlag;
            }

            public String getProductType() {
                return productType;
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }

            public String getProductNo() {
                return productNo;
            }

            public void setProductNo(String productNo) {
                this.productNo = productNo;
            }

            public String getProductDescription() {
                return productDescription;
            }

            public void setProductDescription(String productDescription) {
                this.productDescription = productDescription;
            }

            public List<ScenicSpotsResultListBean> getScenicSpotsResultList() {
                return scenicSpotsResultList;
            }

            public void setScenicSpotsResultList(List<ScenicSpotsResultListBean> scenicSpotsResultList) {
                this.scenicSpotsResultList = scenicSpotsResultList;
            }

            /**
             * With the wildcard return type, callers can add nothing but null to this list without
             * a cast.
             */
            public List<?> getScenicSpotsRestrictionList() {
                return scenicSpotsRestrictionList;
            }

            public void setScenicSpotsRestrictionList(List<?> scenicSpotsRestrictionList) {
                this.scenicSpotsRestrictionList = scenicSpotsRestrictionList;
            }

            public List<CertificateTypeListBean> getCertificateTypeList() {
                return certificateTypeList;
            }

            public void setCertificateTypeList(List<CertificateTypeListBean> certificateTypeList) {
                this.certificateTypeList = certificateTypeList;
            }

            /**
             * One scenic spot the product covers; its ids are int or long primitives, so missing
             * ids read as 0.
             */
            public static class ScenicSpotsResultListBean implements Serializable {

                private int businessOrgId;
                /**
                 * scenicSpotsId is a long but stadiumsAreaId and businessOrgId are ints, so the
                 * three ids can't be assumed to share a range.
                 */
                private long scenicSpotsId;
                private String scenicSpotsProperty;
                private String scenicSpotsShortName;
                private int stadiumsAreaId;

                public int getBusinessOrgId() {
                    return businessOrgId;
                }

                public void setBusinessOrgId(int businessOrgId) {
                    this.businessOrgId = businessOrgId;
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

                public int getStadiumsAreaId() {
                    return stadiumsAreaId;
                }

                public void setStadiumsAreaId(int stadiumsAreaId) {
                    this.stadiumsAreaId = stadiumsAreaId;
                }

                public long getScenicSpotsId() {
                    return scenicSpotsId;
                }

                public void setScenicSpotsId(long scenicSpotsId) {
                    this.scenicSpotsId = scenicSpotsId;
                }
            }

            /**
             * certificateTypeId is an int here, while several same-named classes in other
             * responses hold it as a String, so values must be converted when copied across.
             */
            public static class CertificateTypeListBean implements Serializable {

                private int certificateTypeId;
                private String certificateTypeName;
                private String certificateTypeNo;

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
        }
    }
}
