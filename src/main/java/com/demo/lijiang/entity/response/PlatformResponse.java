/*
 * Holds one page of platform entries as public fields. Each DataListBean row has text, picture
 * URLs, a view count and coordinates.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

public class PlatformResponse implements Serializable {


    public int page;
    public int pageCount;
    public int pagesize;
    /**
     * recordCount is a String here, unlike the int page fields beside it and the int recordCount
     * in OrderInfoResponse.
     */
    public String recordCount;
    public List<DataListBean> dataList;

    public static class DataListBean implements Serializable{
        public String address;
        /**
         * browseTimes and browseTimesStr are separate fields, and nothing keeps them in sync.
         */
        public int browseTimes;
        public String browseTimesStr;
        /**
         * latitude and longitude are ints, so they can hold whole numbers only.
         */
        public int latitude;
        public int longitude;
        public String mainPictureURL;
        public String nickName;
        public String platformStrategyContentId;
        public String strategyContent;
        public String strategyTitle;
        public String zztxPictureURL;
    }
}
