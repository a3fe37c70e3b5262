/*
 * Holds the details of one order as plain values that can be serialized. It has flat String fields
 * for the order as a whole, a list of log entries and a list of line items, and each line item has
 * its own lists of certificate entries and time-control entries. Nothing here computes, validates
 * or converts anything: each getter returns its field as stored, each setter overwrites it, and a
 * field stays null until it is set. Amounts, dates, statuses and flags are all Strings, so any
 * parsing or comparison happens outside this class.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * The class has no declared constructor, so the implicit no-argument one leaves every field null.
 * It declares no serialVersionUID, so Java serialization computes one from the class structure.
 * Adding, removing or retyping a field therefore makes data serialized before the change
 * unreadable, failing with InvalidClassException.
 */
public class OrderDetailResponse implements Serializable {
    /**
     * This amount and the other amount fields are Strings, so this class does no arithmetic. A
     * caller that adds acountPayAmount "8.00" and couponPayAmount "2.00" must parse them first,
     * for example with BigDecimal, and must handle null or non-numeric text itself.
     */
    private String acountPayAmount;
    private String barcodeUrl;
    private String certificateTypeId;
    private String certificateTypeName;
    private String certificateTypeNo;
    private String couponPayAmount;
    /**
     * Dates and times are stored as whatever text was set. No format is checked, and the value is
     * never turned into a date object here.
     */
    private String createdDate;
    private String createdUser;
    private String orderAutoTime;
    /**
     * This field and the other *ShowFlag fields are Strings, not booleans. Code that reads them
     * must compare text and must treat null, meaning never set, as a separate case.
     */
    private String orderBarcodeShowFlag;
    private String orderBatchId;
    /**
     * orderBatchId and orderBatchNO are independent fields. Setting one never fills or checks the
     * other.
     */
    private String orderBatchNO;
    private String orderCancelShowFlag;
    private String orderCommentShowFlag;
    private String orderNetType;
    private String orderNetTypeName;
    private String orderPayShowFlag;
    /**
     * Each status code and its matching *Name field are stored separately. Setting orderPayStatus
     * leaves orderPayStatusName unchanged, so both must be set together to stay consistent.
     */
    private String orderPayStatus;
    private String orderPayStatusName;
    private String orderPaytime;
    private String orderRepushShowFlag;
    private String orderReturnShowFlag;
    private String orderSerialNumber;
    private String orderVerifyStatus;
    private String orderVerifyStatusName;
    private String orderVerifyUserId;
    private String orderVoucherNo;
    private String paymentSystemOrderNo;
    private String paymentTypeId;
    private String paymentTypeName;
    private String remark;
    private String sendMessageShowFlag;
    private String settlementPayAmount;
    private String tackOrderName;
    private String tackOrderPhone;
    private String thirdOrderNO;
    private String thirdPaymentOrderNo;
    private String userName;
    /**
     * The element type is the static nested OrderLogListBean. The field is null, not an empty
     * list, until setOrderLogList is called, so readers must check for null before iterating.
     */
    private List<OrderLogListBean> orderLogList;
    /**
     * Each element is one line item, and each item carries its own certificate and time-control
     * lists. A reader reaches those inner lists only through this list.
     */
    private List<OrderInfoListBean> orderInfoList;


    /**
     * The accessors follow the JavaBean get/set naming, so Introspector-based tools derive
     * property names from them. For example, getBarcodeUrl yields the property barcodeUrl and
     * getOrderBatchNO yields orderBatchNO. Renaming an accessor changes the property name those
     * tools see.
     */
    public String getBarcodeUrl() {
        return barcodeUrl;
    }

    public void setBarcodeUrl(String barcodeUrl) {
        this.barcodeUrl = barcodeUrl;
    }

    public String getCertificateTypeId() {
        return certificateTypeId;
    }

    public void setCertificateTypeId(String certificateTypeId) {
        this.certificateTypeId = certificateTypeId;
    }

    public String getOrderBatchId() {
        return orderBatchId;
    }

    public void setOrderBatchId(String orderBatchId) {
        this.orderBatchId = orderBatchId;
    }

    public String getOrderAutoTime() {
        return orderAutoTime;
    }

    public void setOrderAutoTime(String orderAutoTime) {
        this.orderAutoTime = orderAutoTime;
    }

    public String getSendMessageShowFlag() {
        return sendMessageShowFlag;
    }

    public void setSendMessageShowFlag(String sendMessageShowFlag) {
        this.sendMessageShowFlag = sendMessageShowFlag;
    }

    public String getTackOrderPhone() {
        return tackOrderPhone;
    }

    public void setTackOrderPhone(String tackOrderPhone) {
        this.tackOrderPhone = tackOrderPhone;
    }

    public String getPaymentSystemOrderNo() {
        return paymentSystemOrderNo;
    }

    public void setPaymentSystemOrderNo(String paymentSystemOrderNo) {
        this.paymentSystemOrderNo = paymentSystemOrderNo;
    }

    public String getOrderPayShowFlag() {
        return orderPayShowFlag;
    }

    public void setOrderPayShowFlag(String orderPayShowFlag) {
        this.orderPayShowFlag = orderPayShowFlag;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrderBatchNO() {
        return orderBatchNO;
    }

    public void setOrderBatchNO(String orderBatchNO) {
        this.orderBatchNO = orderBatchNO;
    }

    public String getOrderVerifyStatusName() {
        return orderVerifyStatusName;
    }

    public void setOrderVerifyStatusName(String orderVerifyStatusName) {
        this.orderVerifyStatusName = orderVerifyStatusName;
    }

    public String getTackOrderName() {
        return tackOrderName;
    }

    public void setTackOrderName(String tackOrderName) {
        this.tackOrderName = tackOrderName;
    }

    public String getOrderPayStatusName() {
        return orderPayStatusName;
    }

    public void setOrderPayStatusName(String orderPayStatusName) {
        this.orderPayStatusName = orderPayStatusName;
    }

    public String getThirdOrderNO() {
        return thirdOrderNO;
    }

    public void setThirdOrderNO(String thirdOrderNO) {
        this.thirdOrderNO = thirdOrderNO;
    }

    public String getPaymentTypeId() {
        return paymentTypeId;
    }

    public void setPaymentTypeId(String paymentTypeId) {
        this.paymentTypeId = paymentTypeId;
    }

    public String getOrderNetType() {
        return orderNetType;
    }

    public void setOrderNetType(String orderNetType) {
        this.orderNetType = orderNetType;
    }

    public String getOrderBarcodeShowFlag() {
        return orderBarcodeShowFlag;
    }

    public void setOrderBarcodeShowFlag(String orderBarcodeShowFlag) {
        this.orderBarcodeShowFlag = orderBarcodeShowFlag;
    }

    public String getThirdPaymentOrderNo() {
        return thirdPaymentOrderNo;
    }

    public void setThirdPaymentOrderNo(String thirdPaymentOrderNo) {
        this.thirdPaymentOrderNo = thirdPaymentOrderNo;
    }

    public String getOrderPayStatus() {
        return orderPayStatus;
    }

    public void setOrderPayStatus(String orderPayStatus) {
        this.orderPayStatus = orderPayStatus;
    }

    public String getCreatedUser() {
        return createdUser;
    }

    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    public String getOrderNetTypeName() {
        return orderNetTypeName;
    }

    public void setOrderNetTypeName(String orderNetTypeName) {
        this.orderNetTypeName = orderNetTypeName;
    }

    public String getCouponPayAmount() {
        return couponPayAmount;
    }

    public void setCouponPayAmount(String couponPayAmount) {
        this.couponPayAmount = couponPayAmount;
    }

    public String getPaymentTypeName() {
        return paymentTypeName;
    }

    public void setPaymentTypeName(String paymentTypeName) {
        this.paymentTypeName = paymentTypeName;
    }

    public String getAcountPayAmount() {
        return acountPayAmount;
    }

    public void setAcountPayAmount(String acountPayAmount) {
        this.acountPayAmount = acountPayAmount;
    }

    public String getOrderCommentShowFlag() {
        return orderCommentShowFlag;
    }

    public void setOrderCommentShowFlag(String orderCommentShowFlag) {
        this.orderCommentShowFlag = orderCommentShowFlag;
    }

    public String getOrderVoucherNo() {
        return orderVoucherNo;
    }

    public void setOrderVoucherNo(String orderVoucherNo) {
        this.orderVoucherNo = orderVoucherNo;
    }

    public String getOrderPaytime() {
        return orderPaytime;
    }

    public void setOrderPaytime(String orderPaytime) {
        this.orderPaytime = orderPaytime;
    }

    public String getOrderVerifyStatus() {
        return orderVerifyStatus;
    }

    public void setOrderVerifyStatus(String orderVerifyStatus) {
        this.orderVerifyStatus = orderVerifyStatus;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCertificateTypeName() {
        return certificateTypeName;
    }

    public void setCertificateTypeName(String certificateTypeName) {
        this.certificateTypeName = certificateTypeName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getOrderCancelShowFlag() {
        return orderCancelShowFlag;
    }

    public void setOrderCancelShowFlag(String orderCancelShowFlag) {
        this.orderCancelShowFlag = orderCancelShowFlag;
    }

    public String getOrderReturnShowFlag() {
        return orderReturnShowFlag;
    }

    public void setOrderReturnShowFlag(String orderReturnShowFlag) {
        this.orderReturnShowFlag = orderReturnShowFlag;
    }

    public String getSettlementPayAmount() {
        return settlementPayAmount;
    }

    public void setSettlementPayAmount(String settlementPayAmount) {
        this.settlementPayAmount = settlementPayAmount;
    }

    public String getCertificateTypeNo() {
        return certificateTypeNo;
    }

    public void setCertificateTypeNo(String certificateTypeNo) {
        this.certificateTypeNo = certificateTypeNo;
    }

    public String getOrderRepushShowFlag() {
        return orderRepushShowFlag;
    }

    public void setOrderRepushShowFlag(String orderRepushShowFlag) {
        this.orderRepushShowFlag = orderRepushShowFlag;
    }

    public String getOrderVerifyUserId() {
        return orderVerifyUserId;
    }

    public void setOrderVerifyUserId(String orderVerifyUserId) {
        this.orderVerifyUserId = orderVerifyUserId;
    }

    public String getOrderSerialNumber() {
        return orderSerialNumber;
    }

    public void setOrderSerialNumber(String orderSerialNumber) {
        this.orderSerialNumber = orderSerialNumber;
    }

    /**
     * Returns the list object held by this instance, not a copy. A caller that adds to or removes
     * from the returned list changes this response's contents.
     */
    public List<OrderLogListBean> getOrderLogList() {
        return orderLogList;
    }

    /**
     * Stores the given reference as is, including null. Later changes made through the caller's
     * list show up here.
     */
    public void setOrderLogList(List<OrderLogListBean> orderLogList) {
        this.orderLogList = orderLogList;
    }

    public List<OrderInfoListBean> getOrderInfoList() {
        return orderInfoList;
    }

    public void setOrderInfoList(List<OrderInfoListBean> orderInfoList) {
        this.orderInfoList = orderInfoList;
    }

    /**
     * The nested class is static, so it holds no hidden reference to an outer OrderDetailResponse.
     * It can be created and serialized on its own, for example as new
     * OrderDetailResponse.OrderLogListBean().
     */
    public static class OrderLogListBean implements Serializable {
        private String createdDate;
        private String createdUser;
        private String operateMark;
        private String operateType;
        private String operateTypeName;
        /**
         * This orderNO belongs to the log entry alone. Nothing in this file links it to any order
         * number on the outer object or on the line items.
         */
        private String orderNO;
        /**
         * The name matches the validStartDT field of OrderInfoListBean, but the two are separate
         * fields and are never synchronized.
         */
        private String validStartDT;

        public String getValidStartDT() {
            return validStartDT;
        }

        public void setValidStartDT(String validStartDT) {
            this.validStartDT = validStartDT;
        }

        public String getOperateMark() {
            return operateMark;
        }

        public void setOperateMark(String operateMark) {
            this.operateMark = operateMark;
        }

        public String getOrderNO() {
            return orderNO;
        }

        public void setOrderNO(String orderNO) {
            this.orderNO = orderNO;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public String getOperateTypeName() {
            return operateTypeName;
        }

        public void setOperateTypeName(String operateTypeName) {
            this.operateTypeName = operateTypeName;
        }

        public String getOperateType() {
            return operateType;
        }

        public void setOperateType(String operateType) {
            this.operateType = operateType;
        }

        public String getCreatedUser() {
            return createdUser;
        }

        public void setCreatedUser(String createdUser) {
            this.createdUser = createdUser;
        }
    }

    /**
     * Each line item is a separate Serializable object. When the outer object is serialized with
     * default Java serialization, every element in its lists is written too, so the list
     * implementations passed to the setters must themselves be Serializable. Otherwise writeObject
     * throws NotSerializableException.
     */
    public static class OrderInfoListBean implements Serializable {
        private String businessOrderNO;
        private String businessOrgName;
        /**
         * buyPrice and buyPriceAmount, like salePrice and salePriceAmount, are stored without any
         * calculation tying them together. Setting buyPrice "10" while saleSum is "3" leaves
         * buyPriceAmount at whatever was last set.
         */
        private String buyPrice;
        private String buyPriceAmount;
        /**
         * The count fields checkSum, returnSum, saleSum, setMealSum and tackSum are text. Nothing
         * here checks that their values add up or even parse as numbers.
         */
        private String checkSum;
        private String destinationID;
        private String destinationName;
        private String destinationType;
        private String distributorBusinessOrgName;
        /**
         * The name is used as it stands. It is stored and returned without interpretation.
         */
        private String multileve;
        private String orderNO;
        private String orderPushStatus;
        private String orderPushStatusName;
        private String orderStatus;
        private String orderStatusName;
        private String productName;
        private String returnBuyPriceAmount;
        private String returnSalePriceAmount;
        private String returnSum;
        private String salePrice;
        private String salePriceAmount;
        private String saleSum;
        /**
         * setMealFlag is text like the outer show flags. setMealName and setMealSum are not
         * cleared or checked according to its value.
         */
        private String setMealFlag;
        private String setMealName;
        private String setMealSum;
        private String tackSum;
        private String validEndDT;
        private String validStartDT;

        /**
         * Both nested lists start as null and are reached only through this item's accessors. Code
         * that walks from OrderDetailResponse down to a time-control entry must null-check at each
         * level.
         */
        private List<OrderTimeControlListBean> orderTimeControlList;
        private List<OrderCertificateListBean> orderCertificateList;

        public String getOrderNO() {
            return orderNO;
        }

        public void setOrderNO(String orderNO) {
            this.orderNO = orderNO;
        }

        public String getOrderPushStatus() {
            return orderPushStatus;
        }

        public void setOrderPushStatus(String orderPushStatus) {
            this.orderPushStatus = orderPushStatus;
        }

        public String getSalePriceAmount() {
            return salePriceAmount;
        }

        public void setSalePriceAmount(String salePriceAmount) {
            this.salePriceAmount = salePriceAmount;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getTackSum() {
            return tackSum;
        }

        public void setTackSum(String tackSum) {
            this.tackSum = tackSum;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getReturnSalePriceAmount() {
            return returnSalePriceAmount;
        }

        public void setReturnSalePriceAmount(String returnSalePriceAmount) {
            this.returnSalePriceAmount = returnSalePriceAmount;
        }

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public void setOrderStatusName(String orderStatusName) {
            this.orderStatusName = orderStatusName;
        }

        public String getBusinessOrderNO() {
            return businessOrderNO;
        }

        public void setBusinessOrderNO(String businessOrderNO) {
            this.businessOrderNO = businessOrderNO;
        }

        public String getSetMealName() {
            return setMealName;
        }

        public void setSetMealName(String setMealName) {
            this.setMealName = setMealName;
        }

        public String getValidEndDT() {
            return validEndDT;
        }

        public void setValidEndDT(String validEndDT) {
            this.validEndDT = validEndDT;
        }

        public String getDestinationName() {
            return destinationName;
        }

        public void setDestinationName(String destinationName) {
            this.destinationName = destinationName;
        }

        public String getSaleSum() {
            return saleSum;
        }

        public void setSaleSum(String saleSum) {
            this.saleSum = saleSum;
        }

        public String getDestinationType() {
            return destinationType;
        }

        public void setDestinationType(String destinationType) {
            this.destinationType = destinationType;
        }

        public String getBuyPriceAmount() {
            return buyPriceAmount;
        }

        public void setBuyPriceAmount(String buyPriceAmount) {
            this.buyPriceAmount = buyPriceAmount;
        }

        public String getBuyPrice() {
            return buyPrice;
        }

        public void setBuyPrice(String buyPrice) {
            this.buyPrice = buyPrice;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public String getValidStartDT() {
            return validStartDT;
        }

        public void setValidStartDT(String validStartDT) {
            this.validStartDT = validStartDT;
        }

        public String getDistributorBusinessOrgName() {
            return distributorBusinessOrgName;
        }

        public void setDistributorBusinessOrgName(String distributorBusinessOrgName) {
            this.distributorBusinessOrgName = distributorBusinessOrgName;
        }

        public String getDestinationID() {
            return destinationID;
        }

        public void setDestinationID(String destinationID) {
            this.destinationID = destinationID;
        }

        public String getSetMealSum() {
            return setMealSum;
        }

        public void setSetMealSum(String setMealSum) {
            this.setMealSum = setMealSum;
        }

        public String getSetMealFlag() {
            return setMealFlag;
        }

        public void setSetMealFlag(String setMealFlag) {
            this.setMealFlag = setMealFlag;
        }

        public String getBusinessOrgName() {
            return businessOrgName;
        }

        public void setBusinessOrgName(String businessOrgName) {
            this.businessOrgName = businessOrgName;
        }

        public String getOrderPushStatusName() {
            return orderPushStatusName;
        }

        public void setOrderPushStatusName(String orderPushStatusName) {
            this.orderPushStatusName = orderPushStatusName;
        }

        public String getReturnSum() {
            return returnSum;
        }

        public void setReturnSum(String returnSum) {
            this.returnSum = returnSum;
        }

        public String getCheckSum() {
            return checkSum;
        }

        public void setCheckSum(String checkSum) {
            this.checkSum = checkSum;
        }

        public String getReturnBuyPriceAmount() {
            return returnBuyPriceAmount;
        }

        public void setReturnBuyPriceAmount(String returnBuyPriceAmount) {
            this.returnBuyPriceAmount = returnBuyPriceAmount;
        }

        public String getMultileve() {
            return multileve;
        }

        public void setMultileve(String multileve) {
            this.multileve = multileve;
        }

        /**
         * Returns the stored list reference directly, so edits made through it change this item.
         */
        public List<OrderTimeControlListBean> getOrderTimeControlList() {
            return orderTimeControlList;
        }

        /**
         * Keeps the caller's list object rather than a copy, and null is accepted.
         */
        public void setOrderTimeControlList(List<OrderTimeControlListBean> orderTimeControlList) {
            this.orderTimeControlList = orderTimeControlList;
        }

        public List<OrderCertificateListBean> getOrderCertificateList() {
            return orderCertificateList;
        }

        public void setOrderCertificateList(List<OrderCertificateListBean> orderCertificateList) {
            this.orderCertificateList = orderCertificateList;
        }

        /**
         * The class is nested two levels deep and static. Outside this file it is written as
         * OrderDetailResponse.OrderInfoListBean.OrderCertificateListBean, and it can be created
         * without either enclosing object.
         */
        public static class OrderCertificateListBean implements Serializable {
            private String certificateName;
            private String certificateNo;
            /**
             * This certificateTypeId and certificateTypeName are per-certificate values. They are
             * independent of the same-named fields on the outer OrderDetailResponse, and neither
             * side updates the other.
             */
            private String certificateTypeId;
            private String certificateTypeName;
            /**
             * checkStatus and checkStatusName form another code/name pair that must be set
             * together, because setting one does not derive the other.
             */
            private String checkStatus;
            private String checkStatusName;
            private String facePicPath;
            private String phoneNumber;

            public String getFacePicPath() {
                return facePicPath;
            }

            public void setFacePicPath(String facePicPath) {
                this.facePicPath = facePicPath;
            }

            public String getCheckStatus() {
                return checkStatus;
            }

            public void setCheckStatus(String checkStatus) {
                this.checkStatus = checkStatus;
            }

            public String getCheckStatusName() {
                return checkStatusName;
            }

            public void setCheckStatusName(String checkStatusName) {
                this.checkStatusName = checkStatusName;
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

            public String getCertificateTypeName() {
                return certificateTypeName;
            }

            public void setCertificateTypeName(String certificateTypeName) {
                this.certificateTypeName = certificateTypeName;
            }
        }

        public static class OrderTimeControlListBean implements Serializable {


            private String controlDate;
            private String controlEndTime;
            private String controlStartTime;
            /**
             * newControlEndTime, newControlStartTime, newTimeControlDetailId and newTimeControlId
             * mirror controlEndTime, controlStartTime, timeControlDetailId and timeControlId.
             * Setting one member of a pair leaves its counterpart unchanged.
             */
            private String newControlEndTime;
            private String newControlStartTime;
            private String newTimeControlDetailId;
            private String newTimeControlId;
            /**
             * scenicSpotsId and scenicSpotsShortName are stored independently, with no lookup
             * between them.
             */
            private String scenicSpotsId;
            private String scenicSpotsShortName;
            private String timeControlDetailId;
            private String timeControlId;

            public String getControlDate() {
                return controlDate;
            }

            public void setControlDate(String controlDate) {
                this.controlDate = controlDate;
            }

            public String getTimeControlId() {
                return timeControlId;
            }

            public void setTimeControlId(String timeControlId) {
                this.timeControlId = timeControlId;
            }

            public String getNewTimeControlDetailId() {
                return newTimeControlDetailId;
            }

            public void setNewTimeControlDetailId(String newTimeControlDetailId) {
                this.newTimeControlDetailId = newTimeControlDetailId;
            }

            public String getScenicSpotsShortName() {
                return scenicSpotsShortName;
            }

            public void setScenicSpotsShortName(String scenicSpotsShortName) {
                this.scenicSpotsShortName = scenicSpotsShortName;
            }

            public String getTimeControlDetailId() {
                return timeControlDetailId;
            }

            public void setTimeControlDetailId(String timeControlDetailId) {
                this.timeControlDetailId = timeControlDetailId;
            }

            public String getNewTimeControlId() {
                return newTimeControlId;
            }

            public void setNewTimeControlId(String newTimeControlId) {
                this.newTimeControlId = newTimeControlId;
            }

            public String getNewControlStartTime() {
                return newControlStartTime;
            }

            public void setNewControlStartTime(String newControlStartTime) {
                this.newControlStartTime = newControlStartTime;
            }

            public String getScenicSpotsId() {
                return scenicSpotsId;
            }

            public void setScenicSpotsId(String scenicSpotsId) {
                this.scenicSpotsId = scenicSpotsId;
            }

            public String getControlStartTime() {
                return controlStartTime;
            }

            public void setControlStartTime(String controlStartTime) {
                this.controlStartTime = controlStartTime;
            }

            public String getControlEndTime() {
                return controlEndTime;
            }

            public void setControlEndTime(String controlEndTime) {
                this.controlEndTime = controlEndTime;
            }

            public String getNewControlEndTime() {
                return newControlEndTime;
            }

            public void setNewControlEndTime(String newControlEndTime) {
                this.newControlEndTime = newControlEndTime;
            }
        }
    }
}
