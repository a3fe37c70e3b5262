/*
 * Plain data holder for the time control settings of one scenic spot: the owning organisation and
 * spot IDs, a control type string, and a list of time detail entries. It has no logic and does not
 * implement Parcelable, so unlike findCooperativeProductResult it cannot be put into a Bundle as a
 * parcel.
 */
package com.demo.lijiang.entity.resutl;

import java.util.List;

public class findScenicSpotsTimeResult {

    /**
     * These IDs are numeric here, while ScenicSpotsResultListBean keeps businessOrgId and
     * scenicSpotsId as strings, so matching the two needs a conversion.
     */
    private int businessOrgId;
    private long scenicSpotsId;
    private String timeControlType;
    /**
     * Stays null until the setter is called; callers iterate it only after checking for null.
     */
    private List<TimeDetailListBean> timeDetailList;

    public int getBusinessOrgId() {
        return businessOrgId;
    }

    public void setBusinessOrgId(int businessOrgId) {
        this.businessOrgId = businessOrgId;
    }

    public long getScenicSpotsId() {
        return scenicSpotsId;
    }

    public void setScenicSpotsId(long scenicSpotsId) {
        this.scenicSpotsId = scenicSpotsId;
    }

    public String getTimeControlType() {
        return timeControlType;
    }

    public void setTimeControlType(String timeControlType) {
        this.timeControlType = timeControlType;
    }

    public List<TimeDetailListBean> getTimeDetailList() {
        return timeDetailList;
    }

    public void setTimeDetailList(List<TimeDetailListBean> timeDetailList) {
        this.timeDetailList = timeDetailList;
    }

    /**
     * One controlled time slot. Its start, end and slot values are strings and its IDs are longs.
     */
    public static class TimeDetailListBean {

        private long timeControlId;
        private String controlStartTime;
        private String controlEndTime;
        private String controlTimeSlot;
        private long timeControlDetailId;
        /**
         * totalSum and saleSum are stored as strings, so any arithmetic on them has to parse them
         * first.
         */
        private String totalSum;
        private String saleSum;
        /**
         * A String, the same type as ScenicSpotsResultListBean.performancePlanDetailId, so the
         * value can be copied across without conversion.
         */
        private String performancePlanDetailId;

        public String getPerformancePlanDetailId() {
            return performancePlanDetailId;
        }

        public void setPerformancePlanDetailId(String performancePlanDetailId) {
            this.performancePlanDetailId = performancePlanDetailId;
        }

        public long getTimeControlId() {
            return timeControlId;
        }

        public void setTimeControlId(long timeControlId) {
            this.timeControlId = timeControlId;
        }

        public String getControlStartTime() {
            return controlStartTime;
        }

        public void setControlStartTime(String controlStartTime) {
            this.controlStartTime = controlStartTime;
        }

        public String getControlEndTime() {
            return controlEndTime;
        }

        public void setControlEndTime(String controlEndTime) {
            this.controlEndTime = controlEndTime;
        }

        public String getControlTimeSlot() {
            return controlTimeSlot;
        }

        public void setControlTimeSlot(String controlTimeSlot) {
            this.controlTimeSlot = controlTimeSlot;
        }

        public long getTimeControlDetailId() {
            return timeControlDetailId;
        }

        public void setTimeControlDetailId(long timeControlDetailId) {
            this.timeControlDetailId = timeControlDetailId;
        }

        public String getTotalSum() {
            return totalSum;
        }

        public void setTotalSum(String totalSum) {
            this.totalSum = totalSum;
        }

        public String getSaleSum() {
            return saleSum;
        }

        public void setSaleSum(String saleSum) {
            this.saleSum = saleSum;
        }
    }
}
