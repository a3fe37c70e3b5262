/*
 * Holds ordering limits for a product as text fields, plus a nested real-name strategy with
 * accepted certificate types; all counts, dates and times are Strings, and nothing here compares
 * or parses them.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

public class  ProductFragmentReponseresult implements Serializable{

    public String whetherRealName;
    public String minTicketSum;
    public String maxTicketSum;
    public String todayTicketDelay;
    public String bookWithInDays;
    public String orderStartDate;
    public String orderEndDate;
    public String orderTimesBefore;
    public String todayOrderEndTime;
    public String orderDaysBefore;
    public String orderStartTime;
    public String orderEndTime;
    public StrategyRealNameBean strategyRealName;

    public static class StrategyRealNameBean implements Serializable {

        /**
         * This whetherRealName is separate from the outer one, and nothing keeps the two equal.
         */
        public String whetherRealName;
        public String sex;
        public String certificateTypeStr;

        public List<CertificateTypeListBean> certificateTypeList;

        public static class CertificateTypeListBean implements Serializable {
            public int certificateTypeId;
            public String certificateTypeNo;
            public String certificateTypeName;
        }
    }
}
