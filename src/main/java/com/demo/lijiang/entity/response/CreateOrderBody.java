/*
 * Builds the body of an order from order-level fields (arrival date, ticket collector name and
 * phone, remark) plus a list of order items and a list of time-control selections. Each order item
 * names a product and a count and carries its own list of certificate holders, so one order can
 * cover several products, each with several people. All values are strings except isMore. The
 * nested classes are static and Serializable so the whole tree serializes with the outer object.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

public class CreateOrderBody implements Serializable{

    public String createOrderUuid;
    public String arriveDT;

    public String certificateTypeNo;
    public String orderNetType;
    public String orderTackTicketName;
    public String orderTackTicketPhone;
    public String remark;
    /**
     * One entry per product in the order; null until assigned.
     */
    public List<OrderItemsList> orderItemsList;

    public String validate;

    /**
     * Each entry picks a time slot by scenic spot id, stadium area id and time-control detail id.
     */
    public List<OrderTimeControlList> orderTimeControlList;

    public static class OrderTimeControlList implements Serializable{

        public String scenicSpotsId;
        public String stadiumsAreaId;
        public String timeControlDetailId;

        public String getScenicSpotsId() {
            return scenicSpotsId;
        }

        public void setScenicSpotsId(String scenicSpotsId) {
            this.scenicSpotsId = scenicSpotsId;
        }

        public String getStadiumsAreaId() {
            return stadiumsAreaId;
        }

        public void setStadiumsAreaId(String stadiumsAreaId) {
            this.stadiumsAreaId = stadiumsAreaId;
        }

        public String getTimeControlDetailId() {
            return timeControlDetailId;
        }

        public void setTimeControlDetailId(String timeControlDetailId) {
            this.timeControlDetailId = timeControlDetailId;
        }
    }

    public static class OrderItemsList implements Serializable{

        public String productOnlyNo;
        /**
         * The count is kept as a string, unlike the Integer saleSum in HotelSubmitResponse.
         */
        public String saleSum;
        /**
         * Primitive boolean, so it reads false unless set.
         */
        public boolean isMore;
        public List<OrderCertificateItemsList> orderCertificateItemsList;
        public static class OrderCertificateItemsList implements Serializable{

            public String certificateName;
            public String certificateNo;
            public String certificateTypeId;
            public String phoneNumber;
            public String facePicPath;
            /**
             * This field name starts with an upper-case letter, unlike its siblings, yet its
             * accessors keep the usual getCertificateTypeName and setCertificateTypeName names.
             */
            public String CertificateTypeName;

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

            public String getCertificateTypeId() {
                return certificateTypeId;
            }

            public void setCertificateTypeId(String certificateTypeId) {
                this.certificateTypeId = certificateTypeId;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
            }

            public String getFacePicPath() {
                return facePicPath;
            }

            public void setFacePicPath(String facePicPath) {
                this.facePicPath = facePicPath;
            }

            public String getCertificateTypeName() {
                return CertificateTypeName;
            }

            /**
             * The parameter differs from the field only in the case of its first letter, so the
             * assignment reaches the field without this.
             */
            public void setCertificateTypeName(String certificateTypeName) {
                CertificateTypeName = certificateTypeName;
            }
        }

    }
}
