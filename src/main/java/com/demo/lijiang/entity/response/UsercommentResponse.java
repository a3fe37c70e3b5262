/*
 * Holds one page of destination comments. PageBean has the paging counters, and RowsBean holds a
 * single destination's aggregate scores and its comment list. Each comment carries its own scores,
 * text, author, pictures and reply list.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

public class UsercommentResponse implements Serializable {

    public PageBean page;

    /**
     * A single RowsBean rather than a list, unlike StockVerifyResponse, whose rows field is a
     * list.
     */
    public RowsBean rows;

    public static class PageBean implements Serializable {
        public int pageSize;
        public int recordCount;
        public int pageCount;
        public int targetPage;
    }

    public static class RowsBean implements Serializable {
        public int businessOrgId;
        public long destinationId;
        public String destinationName;
        public String destinationType;
        public int page;
        public int pagesize;
        /**
         * Aggregate scores are doubles that read 0.0 when unset, and nothing here derives them
         * from the individual comments.
         */
        public double totalScenicServerFraction;
        public double totalPlayExperienceFraction;
        public double totalConvenientReservationFraction;
        public double totalCostPerformance;
        public int totalcommentSum;
        public double totalCommentLevel;

        public List<TouristDestinationCommentBizBeanListBean> touristDestinationCommentBizBeanList;


        public static class TouristDestinationCommentBizBeanListBean implements Serializable {
            public long touristDestinationCommentId;
            public long destinationID;
            /**
             * Pictures come in four forms: the commentPicStr and commentPicShowStr strings, the
             * commentPicList beans and picturePathStrList. Nothing here keeps them in step.
             */
            public String commenContent;
            public String commentPicStr;
            public String commentPicShowStr;
            public double commentLevel;
            public double convenientReservationFraction;
            public double scenicServerFraction;
            public double costPerformance;
            /**
             * Hotel scores sit beside the destination scores on every comment, and this class does
             * not decide which of them are filled.
             */
            public double hotelHealthFraction;
            public double hotelPositionFraction;
            public double hotelServerFraction;
            public double hotelFacilitiesFraction;
            public double playExperienceFraction;
            public String nickName;
            public String markDelete;
            public long userId;
            public String userName;
            public String createdDate;
            public String destinationType;
            public int page;
            public int pagesize;
            /**
             * Element type is open, so each element must be Serializable at runtime for the
             * response to serialize.
             */
            public List<?> orderCommenReplyBizBeanList;

            public List<CommentPicListBean> commentPicList;
            public List<String> picturePathStrList;

            public static class CommentPicListBean implements Serializable {
                public long objId;
                public long pictureId;
                public String picturePath;
                public int pictureSort;
                public String pictureType;
                public String remark;
                public int page;
                public int pagesize;

            }
        }
    }
}
