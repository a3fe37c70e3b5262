/*
 * Holds one page of topic entries plus pageCount, recordCount, page and pagesize, and each entry
 * keeps author, counts, text, coordinates, govGoods and verifyStatus. Entry fields are public, yet
 * four also have a getter and setter, and both routes read and write the same field.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

public class queryGovTopicResponse implements Serializable{

    public int pageCount;
    public int recordCount;
    public int page;
    public int pagesize;
    public List<DataListBean> dataList;

    public static class DataListBean implements Serializable {

        public long govInfoId;
        public String govInfoTitle;
        public long userId;
        public String userPhotoURL;
        public String nickName;
        /**
         * Each count is held twice, as an int and as a String such as goodTimesStr, and the two
         * are set separately, so setGoodTimesStr leaves goodTimes unchanged.
         */
        public int goodTimes;
        public int forwardingTimes;
        public int commentTimes;
        public String goodTimesStr;
        public String forwardingTimesStr;
        public String commentTimesStr;
        public String content;
        /**
         * longitude and latitude are strings here, so any numeric use needs parsing first.
         */
        public String longitude;
        public String latitude;
        public String govGoods;
        public String verifyStatus;
        public String createdDate;
        public List<String> picList;

        public String getGovGoods() {
            return govGoods;
        }

        public void setGovGoods(String govGoods) {
            this.govGoods = govGoods;
        }

        public String getForwardingTimesStr() {
            return forwardingTimesStr;
        }

        public void setForwardingTimesStr(String forwardingTimesStr) {
            this.forwardingTimesStr = forwardingTimesStr;
        }

        public String getCommentTimesStr() {
            return commentTimesStr;
        }

        public void setCommentTimesStr(String commentTimesStr) {
            this.commentTimesStr = commentTimesStr;
        }

        public String getGoodTimesStr() {
            return goodTimesStr;
        }

        public void setGoodTimesStr(String goodTimesStr) {
            this.goodTimesStr = goodTimesStr;
        }
    }
}
