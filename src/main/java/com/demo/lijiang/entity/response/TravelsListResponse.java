/*
 * Holds one page of travel note summaries, and gives both the page and each entry a toString that
 * lists every field. Unlike the other paged responses here, recordCount is a String.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

public class TravelsListResponse implements Serializable {

    public int pageCount;
    public String recordCount;
    public int pagesize;
    public int page;

    public List<DataListBean> dataList;


    /**
     * Builds the text by concatenation. dataList prints through List.toString, which calls
     * DataListBean.toString on each entry, and a null list prints as null.
     */
    @Override
    public String toString() {
        return "TravelsListResponse{" +
                "pageCount=" + pageCount +
                ", recordCount='" + recordCount + '\'' +
                ", pagesize=" + pagesize +
                ", page=" + page +
                ", dataList=" + dataList +
                '}';
    }

    public static class DataListBean implements Serializable {


        /**
         * browseTimes is an int count while browseTimesStr holds a separate text form, and nothing
         * keeps the two in step.
         */
        public int browseTimes;
        public String travelsTitle;
        public String travelsId;
        public String nickName;
        public String latitude;
        public String browseTimesStr;
        public String mainPhotoURL;
        public String userPhotoURL;

        /**
         * Reads content, longitude and address, which are declared after this method; Java allows
         * this for instance fields. A newly added field appears in the output only if it is added
         * to this concatenation.
         */
        @Override
        public String toString() {
            return "DataListBean{" +
                    "browseTimes=" + browseTimes +
                    ", travelsTitle='" + travelsTitle + '\'' +
                    ", travelsId='" + travelsId + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", latitude='" + latitude + '\'' +
                    ", browseTimesStr='" + browseTimesStr + '\'' +
                    ", mainPhotoURL='" + mainPhotoURL + '\'' +
                    ", content='" + content + '\'' +
                    ", userPhotoURL='" + userPhotoURL + '\'' +
                    ", longitude='" + longitude + '\'' +
                    ", address='" + address + '\'' +
                    '}';
        }

        public String content;
        public String longitude;

        public String address;
    }
}
