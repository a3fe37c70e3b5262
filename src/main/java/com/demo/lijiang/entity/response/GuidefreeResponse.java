/*
 * Has the same public fields and types as DriverfreeResponse: a content document with catalog
 * data, counters, photo URLs and a validity window kept as strings.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;

public class GuidefreeResponse   implements Serializable{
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
     * A long id here, while IntoLijiangItemResponse keeps the field of the same name as a String.
     */
    public long documentContentId;
    public String mainPhotoURLShow;
    public String documentIntroduction;
    public int likeClickCount;
    public String documentContentValidStartTime;

}
