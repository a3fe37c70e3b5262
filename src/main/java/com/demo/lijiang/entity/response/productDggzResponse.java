/*
 * Holds booking settings: a bookWithInDays count, order start and end times and dates, and a
 * nested real-name block listing certificate types.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, like its StrategyRealNameBean, so it serializes with a non-null strategyRealName.
 */
public class productDggzResponse implements Serializable {

    public int bookWithInDays;
    public StrategyRealNameBean strategyRealName;
    public String whetherRealName;
    public String todayOrderEndTime;
    public String todayTicketDelay;
    public String orderStartTime;
    public String orderEndTime;
    public String orderStartDate;
    public String orderEndDate;

    public static class StrategyRealNameBean implements Serializable {

        /**
         * whetherRealName exists both here and on the outer class as separate fields, and nothing
         * keeps them in step.
         */
        public String whetherRealName;
        public String faceCollectionFlag;
        public String sex;
        public String certificateTypeStr;
        public List<CertificateTypeListBean> certificateTypeList;

        public static class CertificateTypeListBean implements Serializable {

            public String certificateTypeName;
            /**
             * certificateTypeId is an int, while the type's number and name stay strings.
             */
            public int certificateTypeId;
            public String certificateTypeNo;
        }
    }
}
