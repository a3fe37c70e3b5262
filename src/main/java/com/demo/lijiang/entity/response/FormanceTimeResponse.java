/*
 * Lists the time slots for one scenic spot and stadium area, each slot with its plan ids, start
 * and end times, and sold and total counts kept as strings.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

public class FormanceTimeResponse  implements  Serializable{

    public String businessOrgId;
    public String scenicSpotsId;
    public String stadiumsAreaId;
    public String timeControlType;
    public List<TimeDetailListBean> timeDetailList;
    public static class TimeDetailListBean implements Serializable {

        public String performancePlanId;
        public String performancePlanDetailId;
        public String controlTimeSlot;
        public String controlStartTime;
        public String controlEndTime;
        /**
         * Both counts are strings, so arithmetic needs parsing first; "100" minus "40" gives 60
         * only after Integer.parseInt on each.
         */
        public String saleSum;
        public String totalSum;

    }
}
