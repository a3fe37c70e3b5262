/*
 * Holds one content document with catalog data, author, photo URLs, a validity window kept as
 * strings, and like, dislike and browse counters.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;

public class DriverfreeResponse implements Serializable{
    public String createdDate;
    public int browseCount;
    public int dislikeClickCount;
    public String readFlag;
    public String flag;


    public String documentLanguage;
    public String documentContentNo;
    public int pagesize;
    public long documentCatagoryId;
    public int page;
    public String documentCatagoryName;
    public String documentContent;
    public String documentCatagoryNo;
    public int documentContentSort;
    public String documentTitle;
    public String mainPhotoURL;
    public String documentAuthor;
    public String documentContentValidEndTime;
    /**
     * documentContentId is a long here but a String in IntoLijiangItemResponse, so moving ids
     * between the two classes needs a conversion.
     */
    public long documentContentId;
    public String mainPhotoURLShow;
    public String documentIntroduction;
    public int likeClickCount;
    public String documentContentValidStartTime;

}
