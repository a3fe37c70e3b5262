/*
 * Holds one content document like DriverfreeResponse and GuidefreeResponse, but keeps every field
 * private behind a getter and setter pair. Each of the 23 fields has exactly one getter and one
 * setter, and each setter stores its argument unchanged. Null strings therefore pass through, and
 * ints and longs read 0 until set. documentContentId is a String here rather than a long, so ids
 * copied from the other two classes need a conversion.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;

public class IntoLijiangItemResponse implements Serializable{


    private String createdDate;
    /**
     * The browse, like and dislike counters are primitive ints, so they read 0 until set.
     */
    private int browseCount;
    private int dislikeClickCount;
    private String readFlag;
    private String flag;

    private String documentLanguage;
    private String documentContentNo;
    /**
     * Paging values travel with each item as plain ints, and no range check is applied to them.
     */
    private int pagesize;
    private long documentCatagoryId;
    private int page;
    private String documentCatagoryName;
    private String documentContent;
    private String documentCatagoryNo;
    private int documentContentSort;
    private String documentTitle;
    private String mainPhotoURL;
    private String documentAuthor;
    /**
     * The validity start and end times are strings; no code in this class parses them or compares
     * them.
     */
    private String documentContentValidEndTime;
    /**
     * A String here, unlike the long documentContentId in DriverfreeResponse and
     * GuidefreeResponse.
     */
    private String documentContentId;
    private String mainPhotoURLShow;
    private String documentIntroduction;
    private int likeClickCount;
    private String documentContentValidStartTime;

    /**
     * The accessors follow no field order; each field, found by name, is matched by exactly one
     * getter and one setter.
     */
    public String getDocumentContentValidEndTime() {
        return documentContentValidEndTime;
    }

    public void setDocumentContentValidEndTime(String documentContentValidEndTime) {
        this.documentContentValidEndTime = documentContentValidEndTime;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(int browseCount) {
        this.browseCount = browseCount;
    }

    public int getDocumentContentSort() {
        return documentContentSort;
    }

    public void setDocumentContentSort(int documentContentSort) {
        this.documentContentSort = documentContentSort;
    }

    public String getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(String readFlag) {
        this.readFlag = readFlag;
    }


    public String getDocumentContentValidStartTime() {
        return documentContentValidStartTime;
    }

    public void setDocumentContentValidStartTime(String documentContentValidStartTime) {
        this.documentContentValidStartTime = documentContentValidStartTime;
    }

    public String getDocumentContent() {
        return documentContent;
    }

    public void setDocumentContent(String documentContent) {
        this.documentContent = documentContent;
    }

    public String getMainPhotoURL() {
        return mainPhotoURL;
    }

    public void setMainPhotoURL(String mainPhotoURL) {
        this.mainPhotoURL = mainPhotoURL;
    }

    public String getDocumentAuthor() {
        return documentAuthor;
    }

    public void setDocumentAuthor(String documentAuthor) {
        this.documentAuthor = documentAuthor;
    }

    /**
     * Returns the id as text, so a caller that needs a number must parse it; Long.parseLong("42")
     * gives 42, while a non-numeric id throws NumberFormatException.
     */
    public String getDocumentContentId() {
        return documentContentId;
    }

    public void setDocumentContentId(String documentContentId) {
        this.documentContentId = documentContentId;
    }

    public String getMainPhotoURLShow() {
        return mainPhotoURLShow;
    }

    public void setMainPhotoURLShow(String mainPhotoURLShow) {
        this.mainPhotoURLShow = mainPhotoURLShow;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public int getDislikeClickCount() {
        return dislikeClickCount;
    }

    public void setDislikeClickCount(int dislikeClickCount) {
        this.dislikeClickCount = dislikeClickCount;
    }

    public String getDocumentLanguage() {
        return documentLanguage;
    }

    public void setDocumentLanguage(String documentLanguage) {
        this.documentLanguage = documentLanguage;
    }

    public String getDocumentContentNo() {
        return documentContentNo;
    }

    public void setDocumentContentNo(String documentContentNo) {
        this.documentContentNo = documentContentNo;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public String getDocumentIntroduction() {
        return documentIntroduction;
    }

    public void setDocumentIntroduction(String documentIntroduction) {
        this.documentIntroduction = documentIntroduction;
    }

    /**
     * The category id is a long while the content id is a String, so the two ids are handled
     * differently.
     */
    public long getDocumentCatagoryId() {
        return documentCatagoryId;
    }

    public void setDocumentCatagoryId(long documentCatagoryId) {
        this.documentCatagoryId = documentCatagoryId;
    }

    /**
     * Returns 0 if setPage was never called.
     */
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

    public String getDocumentCatagoryNo() {
        return documentCatagoryNo;
    }

    public void setDocumentCatagoryNo(String documentCatagoryNo) {
        this.documentCatagoryNo = documentCatagoryNo;
    }

    public String getDocumentTitle() {
        return documentTitle;
    }

    public void setDocumentTitle(String documentTitle) {
        this.documentTitle = documentTitle;
    }

    public int getLikeClickCount() {
        return likeClickCount;
    }

    public void setLikeClickCount(int likeClickCount) {
        this.likeClickCount = likeClickCount;
    }
}
