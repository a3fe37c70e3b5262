/*
 * Describes a whole order to be placed: header data about the ticket taker, the location and the
 * order status, a list of order items, and an optional list of time-control selections. Each order
 * item names a product, an arrival date and a quantity, and carries its own list of certificate
 * holders, so the data forms a three-level tree of order, item and holder. Every field is private
 * and reached through a plain getter and setter pair. Nothing is derived, validated or defaulted,
 * so a field that is never set stays null.
 */
package com.demo.lijiang.entity.request;

import java.util.List;

public class CreateOrderRequest {
    /**
     * remark : 订单申请单
     * certificateTypeNo : 证件类型
     * cityId : string
     * districtId : string
     * provinceId : 000000
     * orderTackTicketPhone : string
     * touristDestinationType ： TOURIST_DESTINATION
     * originalOrderNo ： 1231231231
     *  orderTackTicketName : string
     *  arriveDT : 12-20
     * orderStatus : MIDWAY_ORDER
     * orderNetType : MOBIL
     * orderItemsList : [{"arriveDT":"2017-09-15","saleSum":"10","productOnlyNo":"24223ba9b6d9997993392d3c6945d1cb25102755123655cd11b737a10f2959ac","productType":"TOURIST_DESTINATION","orderCertificateItemsList":[{"certificateName":"string","certificateNo":"string","phoneNumber":"string","certificateTypeId":"2","facePicPath": "https://www.baidu.com/logo.png"}]}]
     */
    private List<OrderTimeControlListBean> orderTimeControlList;
    private String remark;
    /**
     * Certificate type number at order level, separate from the per-holder certificateTypeId kept
     * on each OrderCertificateItemsListBean.
     */
    private String certificateTypeNo;
    /**
     * City, district and province ids are all strings, with no check that they agree with one
     * another.
     */
    private String cityId;
    private String districtId;
    private String provinceId;
    /**
     * Phone of the ticket taker, paired with orderTackTicketName.
     */
    private String orderTackTicketPhone;
    /**
     * Destination type for the whole order; each item also carries its own productType, and
     * nothing here keeps the two in step.
     */
    private String touristDestinationType;
    /**
     * Reference to an earlier order, if any; it stays null when never set.
     */
    private String originalOrderNo;
    private String orderTackTicketName;
    /**
     * Order-level arrival date, held as text; each item has its own arriveDT, and no code here
     * checks that they agree.
     */
    private String arriveDT;
    /**
     * Order status as a plain string; any value is accepted.
     */
    private String orderStatus;
    /**
     * The channel the order is placed through, kept as a string.
     */
    private String orderNetType;
    /**
     * The order's line items. setOrderItemsList stores the given list reference itself, so later
     * changes to that list show up here.
     */
    private List<OrderItemsListBean> orderItemsList;

    /**
     * Left null unless set; setCouponFlag accepts any string, not just the two values the note
     * names.
     */
    private String couponFlag;  // 是否使用优惠券： Y:使用； N：不使用（不提交该字段为默认不使用）
    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getCouponFlag() {
        return couponFlag;
    }

    public void setCouponFlag(String couponFlag) {
        this.couponFlag = couponFlag;
    }

    public String getOrderTackTicketName() {
        return orderTackTicketName;
    }

    public void setOrderTackTicketName(String orderTackTicketName) {
        this.orderTackTicketName = orderTackTicketName;
    }

    public String getOrderNetType() {
        return orderNetType;
    }

    public void setOrderNetType(String orderNetType) {
        this.orderNetType = orderNetType;
    }

    public String getTouristDestinationType() {
        return touristDestinationType;
    }

    public void setTouristDestinationType(String touristDestinationType) {
        this.touristDestinationType = touristDestinationType;
    }

    public String getOriginalOrderNo() {
        return originalOrderNo;
    }

    public void setOriginalOrderNo(String originalOrderNo) {
        this.originalOrderNo = originalOrderNo;
    }

    public String getArriveDT() {
        return arriveDT;
    }

    public void setArriveDT(String arriveDT) {
        this.arriveDT = arriveDT;
    }

    public String getOrderTackTicketPhone() {
        return orderTackTicketPhone;
    }

    public void setOrderTackTicketPhone(String orderTackTicketPhone) {
        this.orderTackTicketPhone = orderTackTicketPhone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCertificateTypeNo() {
        return certificateTypeNo;
    }

    public void setCertificateTypeNo(String certificateTypeNo) {
        this.certificateTypeNo = certificateTypeNo;
    }

    /**
     * Returns the stored list itself, not a copy, so callers can change the order's items in
     * place.
     */
    public List<OrderItemsListBean> getOrderItemsList() {
        return orderItemsList;
    }

    public void setOrderItemsList(List<OrderItemsListBean> orderItemsList) {
        this.orderItemsList = orderItemsList;
    }

    /**
     * Null until set; the list returned is the same object the setter received.
     */
    public List<OrderTimeControlListBean> getOrderTimeControlList() {
        return orderTimeControlList;
    }

    public void setOrderTimeControlList(List<OrderTimeControlListBean> orderTimeControlList) {
        this.orderTimeControlList = orderTimeControlList;
    }

    /**
     * One time-control choice: ids for a performance plan detail, a stadium area, a scenic spot
     * and a time-control detail, all kept as strings. Nothing in this class ties this list to
     * orderItemsList by position or key.
     */
    public static class OrderTimeControlListBean {
        private String performancePlanDetailId;
        private String stadiumsAreaId;
        private String scenicSpotsId;
        private String timeControlDetailId;

        public String getPerformancePlanDetailId() {
            return performancePlanDetailId;
        }

        public void setPerformancePlanDetailId(String performancePlanDetailId) {
            this.performancePlanDetailId = performancePlanDetailId;
        }

        public String getStadiumsAreaId() {
            return stadiumsAreaId;
        }

        public void setStadiumsAreaId(String stadiumsAreaId) {
            this.stadiumsAreaId = stadiumsAreaId;
        }

        public String getScenicSpotsId() {
            return scenicSpotsId;
        }

        public void setScenicSpotsId(String scenicSpotsId) {
            this.scenicSpotsId = scenicSpotsId;
        }

        public String getTimeControlDetailId() {
            return timeControlDetailId;
        }

        public void setTimeControlDetailId(String timeControlDetailId) {
            this.timeControlDetailId = timeControlDetailId;
        }
    }

    /**
     * One line item: a product, its type, the arrival date, a quantity, and the holders who will
     * use it.
     */
    public static class OrderItemsListBean {
        /**
         * arriveDT : 2017-09-15
         * saleSum : 10
         * productOnlyNo : 24223ba9b6d9997993392d3c6945d1cb25102755123655cd11b737a10f2959ac
         * productType : TOURIST_DESTINATION
         * orderCertificateItemsList : [{"certificateName":"string","certificateNo":"string","phoneNumber":"string","certificateTypeId":"2","facePicPath": "https://www.baidu.com/logo.png"}]
         */
        private String productType;
        /**
         * Per-item arrival date as text; its format is not checked.
         */
        private String arriveDT;
        /**
         * Quantity as a string, so callers must parse it before any arithmetic. Nothing here makes
         * it match the length of orderCertificateItemsList.
         */
        private String saleSum;
        /**
         * The product key for this item, stored unchecked.
         */
        private String productOnlyNo;
        /**
         * The holders attached to this item; null unless set.
         */
        private List<OrderCertificateItemsListBean> orderCertificateItemsList;

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getArriveDT() {
            return arriveDT;
        }

        public void setArriveDT(String arriveDT) {
            this.arriveDT = arriveDT;
        }

        public String getSaleSum() {
            return saleSum;
        }

        public void setSaleSum(String saleSum) {
            this.saleSum = saleSum;
        }

        public String getProductOnlyNo() {
            return productOnlyNo;
        }

        public void setProductOnlyNo(String productOnlyNo) {
            this.productOnlyNo = productOnlyNo;
        }

        /**
         * Returns the list itself, not a copy.
         */
        public List<OrderCertificateItemsListBean> getOrderCertificateItemsList() {
            return orderCertificateItemsList;
        }

        public void setOrderCertificateItemsList(List<OrderCertificateItemsListBean> orderCertificateItemsList) {
            this.orderCertificateItemsList = orderCertificateItemsList;
        }

        /**
         * One certificate holder on an item: certificate type, name, number, phone and a picture
         * path.
         */
        public static class OrderCertificateItemsListBean {
            /**
             * certificateName : string
             * certificateNo : string
             * phoneNumber : string
             * certificateTypeId : 2
             */
            private String certificateTypeId;
            private String certificateName;
            private String certificateNo;
            private String phoneNumber;
            private String facePicPath;  //头像url

            public String getCertificateTypeId() {
                return certificateTypeId;
            }

            public void setCertificateTypeId(String certificateTypeId) {
                this.certificateTypeId = certificateTypeId;
            }

            public String getFacePicPath() {
                return facePicPath;
            }

            public void setFacePicPath(String facePicPath) {
                this.facePicPath = facePicPath;
            }

            public String getCertificateName() {
                return certificateName;
            }

            public void setCertificateName(String certificateName) {
                this.certificateName = certificateName;
            }

            public String getCertificateNo() {
                return certificateNo;
            }

            public void setCertificateNo(String certificateNo) {
                this.certificateNo = certificateNo;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
            }
        }
    }
}
