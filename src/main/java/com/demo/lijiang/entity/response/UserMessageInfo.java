/*
 * Models one page of tourist message notifications: page holds the paging data and rows the
 * messages, both filled by deserialization since the outer class has no setters. The nested
 * PageBean and RowsBean take all their fields from the company message classes and only add
 * accessors, so their field names are those inherited ones.
 */
package com.demo.lijiang.entity.response;

import com.demo.lijiang.entity.cresponse.MessageNotifiReponse;

import java.io.Serializable;
import java.util.List;

/**
 * 消息通知列表（游客端）: the same page + rows as the company's MessageNotifiReponse, read through
 * getters. Its PageBean and RowsBean reuse the company classes' fields and add the accessors.
 */
public class UserMessageInfo implements Serializable {

    private PageBean page;
    private List<RowsBean> rows;

    public PageBean getPage() {
        return page;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class PageBean extends MessageNotifiReponse.PageBean {

        /**
         * Returns the inherited recordCount unchanged; being an int, it reads 0 when the response
         * leaves it out.
         */
        public int getRecordCount() {
            return recordCount;
        }
    }

    public static class RowsBean extends MessageNotifiReponse.RowsBean {

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public String getDocumentTitle() {
            return documentTitle;
        }

        public void setDocumentTitle(String documentTitle) {
            this.documentTitle = documentTitle;
        }

        public String getDocumentContent() {
            return documentContent;
        }

        public void setDocumentContent(String documentContent) {
            this.documentContent = documentContent;
        }

        /**
         * Takes a long, so an id beyond the int range can be passed in whole.
         */
        public void setDocumentContentId(long documentContentId) {
            this.documentContentId = documentContentId;
        }

        public void setDocumentCatagoryName(String documentCatagoryName) {
            this.documentCatagoryName = documentCatagoryName;
        }

        /**
         * Accepts a list of any element type; nothing here checks what the elements are.
         */
        public void setDocumentDisplayPlatformBizBeans(List<?> documentDisplayPlatformBizBeans) {
            this.documentDisplayPlatformBizBeans = documentDisplayPlatformBizBeans;
        }

        /**
         * page and pagesize are kept on each row as well as on the outer PageBean, and these
         * setters change them row by row.
         */
        public void setPage(int page) {
            this.page = page;
        }

        public void setPagesize(int pagesize) {
            this.pagesize = pagesize;
        }
    }
}
