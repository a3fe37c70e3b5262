/*
 * Carries one page of published-entry records: page fields as Strings and a list of nested beans,
 * all as public fields with no accessors or checks.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

public class MyReleaseResponse implements Serializable {



    public String pagesize;
    public String page;
    public String recordCount;
    public String pageCount;
    public List<DataListBean> dataList;

    public static class DataListBean implements Serializable {

        public String address;
        /**
         * browseTimes is a String here, so numeric use needs parsing, and it is null when unset.
         */
        public String browseTimes;
        public String unionId;
        public String nickName;
        public String content;
        public String latitude;
        public String mainPhotoURL;
        public String longitude;
        public String verifyStatus;
        public String travelsTitle;
        public String userPhotoURL;
        public String travelsId;
    }
}
