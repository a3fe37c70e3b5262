/*
 * Describes the time slots of one scenic spot's time control: the owning org and spot, the control
 * type, and a list of slot details with their sold and total counts.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

public class SelectionperiodResponse implements Serializable{

    public int businessOrgId;
    public String scenicSpotsId;
    public String timeControlType;

    public List<TimeDetailListBean> timeDetailList;

    public static class TimeDetailListBean implements Serializable {
        public String timeControlDetailId;
        public long timeControlId;
        public String controlTimeSlot;
        public String controlStartTime;
        public String controlEndTime;
        /**
         * Sold and total counts are strings, so comparing them numerically needs parsing first.
         */
        public String saleSum;
        public String totalSum;
    }
}
