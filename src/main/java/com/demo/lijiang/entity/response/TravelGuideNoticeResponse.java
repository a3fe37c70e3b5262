/*
 * Describes one travel guide or notice document: its category, validity window, content and
 * author, plus like, dislike and browse counters. Unlike the other response classes here, its
 * fields are private and reached through plain getters and setters that only read or assign, with
 * no checks. Page, pagesize and every counter and ID are primitives, so they read 0 when never
 * set.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;

public class TravelGuideNoticeResponse implements Serializable {

    /**
     * The paging fields sit on each document entry and have getters and setters like the rest.
     */
    private int page;
    private int pagesize;
    /**
     * Category and content IDs are longs, so they can hold values beyond int range, and their
     * getters and setters keep the long type.
     */
    private long documentCatagoryId;
    private String documentCatagoryNo;
    private String documentCatagoryName;
    private long documentContentId;
    private String documentContentNo;
    /**
     * Validity start and end are strings, and nothing here parses them or checks that the start
     * comes before the end.
     */
    private String documentContentValidStartTime;
    private String documentContentValidEndTime;
    private String documentTitle;
    private String documentIntroduction;
    private String documentContent;
    private String documentLanguage;
    private String documentAuthor;
    /**
     * Browse and like counts, and dislikeClickCount further down, are ints that start at 0. They
     * change only through their setters, which accept any value, negatives included.
     */
    private int browseCount;
    private int likeClickCount;
    private String createdDate;
    /**
     * readFlag and flag are free strings, and no set of allowed values is enforced.
     */
    private String readFlag;
    private String flag;
    private String mainPhotoURL;
    private int dislikeClickCount;
    /**
     * Sort position is an int, read and written through getDocumentContentSort and
     * setDocumentContentSort.
     */
    private int documentContentSort;

    /**
     * Accessors come in get/set pairs for each field, in no particular order, and each pair
     * returns or replaces its field as it is.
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

    /**
     * Replaces the stored count outright, so incrementing is left to the caller, e.g.
     * setBrowseCount(getBrowseCount() + 1) turns 7 into 8.
     */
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

    /**
     * Stores the reference as given: null is accepted and getDocumentContent later returns it
     * unchanged.
     */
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

    public long getDocumentContentId() {
        return documentContentId;
    }

    /**
     * Accepts any long, with no check against zero or negatives.
     */
    public void setDocumentContentId(long documentContentId) {
        this.documentContentId = documentContentId;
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

    public long getDocumentCatagoryId() {
        return documentCatagoryId;
    }

    public void setDocumentCatagoryId(long documentCatagoryId) {
        this.documentCatagoryId = documentCatagoryId;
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

    /**
     * Like setBrowseCount, this overwrites the count with no bounds check.
     */
    public void setLikeClickCount(int likeClickCount) {
        this.likeClickCount = likeClickCount;
    }
}
