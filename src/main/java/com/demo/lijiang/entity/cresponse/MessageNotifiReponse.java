/*
 * Holds one page of message notices as a paging block plus the list of rows on that page. Both are
 * public fields that outside code fills; the class itself has no logic.
 */
package com.demo.lijiang.entity.cresponse;

import java.io.Serializable;
import java.util.List;

public class MessageNotifiReponse implements Serializable {

    /**
     * Paging counters for the result set, kept apart from the rows themselves.
     */
    public PageBean page;
    public List<RowsBean> rows;

    public static class PageBean implements Serializable {
        /**
         * pageSize : 1
         * pageCount : 1
         * targetPage : 1
         * recordCount : 8
         */

        public int pageSize;
        public int pageCount;
        public int targetPage;
        public int recordCount;
    }

    public static class RowsBean implements Serializable{

        public String readMessageIdStr;
        public String readFlag;
        public String createdDate;
        public String documentCatagoryName;
        public String documentContent;
        public long documentContentId;
        public String documentTitle;
        public int page;
        public int pagesize;
        /**
         * The element type is left open, so callers must cast each entry themselves.
         */
        public List<?> documentDisplayPlatformBizBeans;
    }
}
