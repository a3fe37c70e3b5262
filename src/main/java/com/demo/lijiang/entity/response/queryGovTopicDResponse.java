/*
 * Holds one page of topic entries with paging numbers, each entry carrying author, counts, text,
 * coordinates and a picture list.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, like its DataListBean, so it serializes with a non-empty dataList.
 */
public class queryGovTopicDResponse implements Serializable{

    public int pageCount;
    public int recordCount;
    public int page;
    public int pagesize;
    public List<DataListBean> dataList;

    public static class DataListBean implements Serializable {

        /**
         * govInfoId is an int here but a long in queryGovTopicResponse, so an id above 2147483647
         * fits there and not here.
         */
        public int govInfoId;
        public String govInfoTitle;
        public long userId;
        public String userPhotoURL;
        public String nickName;
        public int goodTimes;
        public int forwardingTimes;
        public int commentTimes;
        public String goodTimesStr;
        public String forwardingTimesStr;
        public String commentTimesStr;
        public String content;
        public String longitude;
        public String latitude;
        public String createdDate;
        public List<String> picList;

    }
}
