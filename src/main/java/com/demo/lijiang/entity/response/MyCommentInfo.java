/*
 * Models a paged list of comment records: a PageBean with page counts and a list of RowsBean rows.
 * Each row holds scores and text for one destination, a list of CommentPicListBean pictures and a
 * list of OrderBizBeanListBean order entries. Data flows downward only, and no level refers back
 * to its parent. Every value, including counts and scores, is a String with a plain getter and
 * setter, so nothing is parsed, validated or defaulted here, and all five classes implement
 * Serializable so the whole tree can be serialized together.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

public class MyCommentInfo implements Serializable {


    /**
     * Null until setPage is called, so code reading paging data must handle a response that has
     * rows but no page block.
     */
    private PageBean page;
    /**
     * Holds the rows of the current page; the list may be null, empty or of any length, since
     * nothing ties its size to pageSize.
     */
    private List<RowsBean> rows;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that add or remove rows change this
     * object; the setters in this file likewise keep the caller's references.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Paging block with every number held as text; a caller must parse it, and parsing a field
     * that was never set, e.g. Integer.parseInt(getPageCount()), throws NumberFormatException.
     */
    public static class PageBean implements Serializable {

        private String pageCount;
        private String recordCount;
        /**
         * Nothing checks that pageCount agrees with recordCount and pageSize; with recordCount
         * "25" and pageSize "10" one would expect pageCount "3", but each value is stored as
         * given.
         */
        private String pageSize;
        /**
         * Set independently of pageCount, so a targetPage beyond pageCount is stored without
         * complaint.
         */
        private String targetPage;

        public String getPageCount() {
            return pageCount;
        }

        public void setPageCount(String pageCount) {
            this.pageCount = pageCount;
        }

        public String getRecordCount() {
            return recordCount;
        }

        public void setRecordCount(String recordCount) {
            this.recordCount = recordCount;
        }

        public String getPageSize() {
            return pageSize;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public String getTargetPage() {
            return targetPage;
        }

        public void setTargetPage(String targetPage) {
            this.targetPage = targetPage;
        }
    }

    /**
     * One comment row: ids, a type, a name, a paid amount, free text, an overall level and several
     * per-aspect scores, plus the pictures and orders attached to it.
     */
    public static class RowsBean implements Serializable {

        private String touristDestinationCommentId;
        private String orderBatchId;
        private String destinationType;
        private String destinationID;
        /**
         * The amount is a String, so no rounding or currency handling happens here; any arithmetic
         * needs parsing first, e.g. with BigDecimal for exact decimal values.
         */
        private String acountPayAmount;
        private String commenContent;
        /**
         * This and the score-like fields that follow are Strings with no range check, so a value
         * such as "4.5" or an empty string is stored as is.
         */
        private String costPerformance;
        private String commentLevel;
        /**
         * Hotel scores sit beside scenic ones (scenicServerFraction, playExperienceFraction) in
         * the same class, and nothing ties either group to destinationType, so scores that are
         * never set simply stay null.
         */
        private String hotelFacilitiesFraction;
        private String hotelPositionFraction;
        private String hotelServerFraction;
        private String hotelHealthFraction;
        private String convenientReservationFraction;
        private String destinationName;
        /**
         * Both nested lists are null until set and are stored and returned by reference, so a
         * reader must check for null before iterating.
         */
        private List<CommentPicListBean> commentPicList;
        private List<OrderBizBeanListBean> orderBizBeanList;
        /**
         * Each row carries its own page and pagesize strings, separate from the outer PageBean,
         * and they are not kept in step with it.
         */
        private String pagesize;
        private String page;
        private String scenicServerFraction;
        private String playExperienceFraction;

        public String getOrderBatchId() {
            return orderBatchId;
        }

        public void setOrderBatchId(String orderBatchId) {
            this.orderBatchId = orderBatchId;
        }

        public String getPlayExperienceFraction() {
            return playExperienceFraction;
        }

        public void setPlayExperienceFraction(String playExperienceFraction) {
            this.playExperienceFraction = playExperienceFraction;
        }

        public String getTouristDestinationCommentId() {
            return touristDestinationCommentId;
        }

        public void setTouristDestinationCommentId(String touristDestinationCommentId) {
            this.touristDestinationCommentId = touristDestinationCommentId;
        }

        public String getAcountPayAmount() {
            return acountPayAmount;
        }

        public void setAcountPayAmount(String acountPayAmount) {
            this.acountPayAmount = acountPayAmount;
        }

        public String getDestinationID() {
            return destinationID;
        }

        public void setDestinationID(String destinationID) {
            this.destinationID = destinationID;
        }

        public String getCommenContent() {
            return commenContent;
        }

        public void setCommenContent(String commenContent) {
            this.commenContent = commenContent;
        }

        public String getCostPerformance() {
            return costPerformance;
        }

        public void setCostPerformance(String costPerformance) {
            this.costPerformance = costPerformance;
        }

        public String getHotelServerFraction() {
            return hotelServerFraction;
        }

        public void setHotelServerFraction(String hotelServerFraction) {
            this.hotelServerFraction = hotelServerFraction;
        }

        public String getScenicServerFraction() {
            return scenicServerFraction;
        }

        public void setScenicServerFraction(String scenicServerFraction) {
            this.scenicServerFraction = scenicServerFraction;
        }

        public String getDestinationName() {
            return destinationName;
        }

        public void setDestinationName(String destinationName) {
            this.destinationName = destinationName;
        }

        public String getPagesize() {
            return pagesize;
        }

        public void setPagesize(String pagesize) {
            this.pagesize = pagesize;
        }

        public String getHotelFacilitiesFraction() {
            return hotelFacilitiesFraction;
        }

        public void setHotelFacilitiesFraction(String hotelFacilitiesFraction) {
            this.hotelFacilitiesFraction = hotelFacilitiesFraction;
        }

        public String getHotelPositionFraction() {
            return hotelPositionFraction;
        }

        public void setHotelPositionFraction(String hotelPositionFraction) {
            this.hotelPositionFraction = hotelPositionFraction;
        }

        public String getDestinationType() {
            return destinationType;
        }

        public void setDestinationType(String destinationType) {
            this.destinationType = destinationType;
        }

        public String getHotelHealthFraction() {
            return hotelHealthFraction;
        }

        public void setHotelHealthFraction(String hotelHealthFraction) {
            this.hotelHealthFraction = hotelHealthFraction;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getCommentLevel() {
            return commentLevel;
        }

        public void setCommentLevel(String commentLevel) {
            this.commentLevel = commentLevel;
        }

        public String getConvenientReservationFraction() {
            return convenientReservationFraction;
        }

        public void setConvenientReservationFraction(String convenientReservationFraction) {
            this.convenientReservationFraction = convenientReservationFraction;
        }

        public List<OrderBizBeanListBean> getOrderBizBeanList() {
            return orderBizBeanList;
        }

        public void setOrderBizBeanList(List<OrderBizBeanListBean> orderBizBeanList) {
            this.orderBizBeanList = orderBizBeanList;
        }

        public List<CommentPicListBean> getCommentPicList() {
            return commentPicList;
        }

        public void setCommentPicList(List<CommentPicListBean> commentPicList) {
            this.commentPicList = commentPicList;
        }

        /**
         * One picture attached to a comment, with a path, an id, an owner id, a sort value, a type
         * and its own page fields, all Strings.
         */
        public static class CommentPicListBean implements Serializable {
            private String pictureId;
            private String picturePath;
            private String objId;
            /**
             * Held as text, so ordering pictures by this value with String comparison puts "10"
             * before "9"; compare parsed numbers to get 9 before 10.
             */
            private String pictureSort;
            private String remark;
            private String page;
            private String pagesize;
            private String pictureType;


            public String getPicturePath() {
                return picturePath;
            }

            public void setPicturePath(String picturePath) {
                this.picturePath = picturePath;
            }

            public String getPictureId() {
                return pictureId;
            }

            public void setPictureId(String pictureId) {
                this.pictureId = pictureId;
            }

            public String getPagesize() {
                return pagesize;
            }

            public void setPagesize(String pagesize) {
                this.pagesize = pagesize;
            }

            public String getObjId() {
                return objId;
            }

            public void setObjId(String objId) {
                this.objId = objId;
            }

            public String getPictureSort() {
                return pictureSort;
            }

            public void setPictureSort(String pictureSort) {
                this.pictureSort = pictureSort;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getPage() {
                return page;
            }

            public void setPage(String page) {
                this.page = page;
            }

            public String getPictureType() {
                return pictureType;
            }

            public void setPictureType(String pictureType) {
                this.pictureType = pictureType;
            }
        }

        /**
         * One order entry tied to a comment row; it repeats destinationType, destinationID and
         * destinationName from the row, and nothing keeps the two copies equal.
         */
        public static class OrderBizBeanListBean implements Serializable {

            private String orderNO;
            private String productName;
            /**
             * The arrival date is kept as an unparsed String, as is createdDate, and no format is
             * enforced; comparing two dates as strings orders them correctly only if both use the
             * same zero-padded year-first layout.
             */
            private String arriveDT;
            private String destinationType;
            private String destinationID;
            private String destinationName;
            private String createdDate;
            /**
             * Like the other nested beans, this one repeats page and pagesize strings that are
             * independent of the outer PageBean.
             */
            private String pagesize;
            private String page;

            public String getCreatedDate() {
                return createdDate;
            }

            public void setCreatedDate(String createdDate) {
                this.createdDate = createdDate;
            }

            public String getOrderNO() {
                return orderNO;
            }

            public void setOrderNO(String orderNO) {
                this.orderNO = orderNO;
            }

            public String getDestinationName() {
                return destinationName;
            }

            public void setDestinationName(String destinationName) {
                this.destinationName = destinationName;
            }

            public String getPagesize() {
                return pagesize;
            }

            public void setPagesize(String pagesize) {
                this.pagesize = pagesize;
            }

            public String getArriveDT() {
                return arriveDT;
            }

            public void setArriveDT(String arriveDT) {
                this.arriveDT = arriveDT;
            }

            public String getDestinationType() {
                return destinationType;
            }

            public void setDestinationType(String destinationType) {
                this.destinationType = destinationType;
            }

            public String getPage() {
                return page;
            }

            public void setPage(String page) {
                this.page = page;
            }


            public String getDestinationID() {
                return destinationID;
            }

            public void setDestinationID(String destinationID) {
                this.destinationID = destinationID;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }
        }
    }
}
