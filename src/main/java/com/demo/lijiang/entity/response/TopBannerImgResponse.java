/*
 * Holds one advertisement entry as public fields with no logic: paging fields, type, location,
 * title, file path, sort position and target URL.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;

public class TopBannerImgResponse implements Serializable {

    public int page;
    public int pagesize;
    public String advertiseType;
    public String advertiseLocation;
    public String advertiseTitle;
    public String advertiseFilePath;
    public int advertiseSort;
    public String advertiseURL;
}
