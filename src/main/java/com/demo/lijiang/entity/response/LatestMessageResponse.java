/*
 * Holds one message entry as public fields with no accessors; here documentContentId is a long
 * that reads 0 when unset, and two valid-time strings sit beside the created date.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

public class LatestMessageResponse implements Serializable {

    public long documentContentId;
    public String documentContentValidStartTime;
    public String documentContentValidEndTime;
    public String createdDate;
    public int pagesize;
    public int page;
    public String documentCatagoryName;
    public String documentContent;
    public String documentTitle;
    public List<?> documentDisplayPlatformBizBeans;
}
