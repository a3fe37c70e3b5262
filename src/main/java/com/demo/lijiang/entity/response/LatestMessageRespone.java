/*
 * Holds one message entry as a private-field bean: ids, dates and text kept as strings, page
 * numbers as ints, and a list of items of unspecified type. Each getter and setter stores and
 * returns values unchanged, and toString renders every field.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

public class LatestMessageRespone implements Serializable {
    private String documentContentId;
    private String createdDate;
    private int pagesize;
    private int page;
    private String documentCatagoryName;
    private String documentContent;
    private String documentTitle;
    /**
     * Typed List<?>, so elements come back as Object and callers must cast; through this type
     * nothing but null can be added to the list.
     */
    private List<?> documentDisplayPlatformBizBeans;

    public String getDocumentContentId() {
        return documentContentId;
    }

    public void setDocumentContentId(String documentContentId) {
        this.documentContentId = documentContentId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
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

    public String getDocumentCatagoryName() {
        return documentCatagoryName;
    }

    public void setDocumentCatagoryName(String documentCatagoryName) {
        this.documentCatagoryName = documentCatagoryName;
    }

    public String getDocumentContent() {
        return documentContent;
    }

    public void setDocumentContent(String documentContent) {
        this.documentContent = documentContent;
    }

    public String getDocumentTitle() {
        return documentTitle;
    }

    public void setDocumentTitle(String documentTitle) {
        this.documentTitle = documentTitle;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this object;
     * the setter likewise keeps the caller's reference.
     */
    public List<?> getDocumentDisplayPlatformBizBeans() {
        return documentDisplayPlatformBizBeans;
    }

    public void setDocumentDisplayPlatformBizBeans(List<?> documentDisplayPlatformBizBeans) {
        this.documentDisplayPlatformBizBeans = documentDisplayPlatformBizBeans;
    }

    @Override
    public String toString() {
        return "LatestMessageRespone{" +
                "documentContentId='" + documentContentId + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", pagesize=" + pagesize +
                ", page=" + page +
                ", documentCatagoryName='" + documentCatagoryName + '\'' +
                ", documentContent='" + documentContent + '\'' +
                ", documentTitle='" + documentTitle + '\'' +
                ", documentDisplayPlatformBizBeans=" + documentDisplayPlatformBizBeans +
                '}';
    }
}
