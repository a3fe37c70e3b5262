/*
 * Holds one page of travel-note comments as a PageBean with paging counts plus a list of RowsBean,
 * one per comment.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

public class CommentBytravelResponse  implements Serializable{

    public PageBean page;
    public List<RowsBean> rows;
    public static class PageBean implements Serializable {

        public int pageCount;
        public int pageSize;
        public int recordCount;
        public int targetPage;

    }
    /**
     * Each row repeats page and pagesize apart from the PageBean totals; unionId is a string
     * beside the numeric travelsCommentId.
     */
    public static class RowsBean implements Serializable {

        public long travelsCommentId;
        public String userPhotoURL;
        public String nickName;
        public String commentContent;
        public String createDateStr;
        public int page;
        public int pagesize;
        public String unionId;

    }
}
