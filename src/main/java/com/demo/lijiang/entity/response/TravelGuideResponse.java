/*
 * Receives a list of travel guide rows and exposes them read-only; with no setters, the list and
 * each row's fields are filled only by deserialization. Both levels are Serializable, so one row
 * can be handed on without the rest.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * 游记指南列表 (getTravelGuide / getTravelGuides). Each row is passed whole to
 * TravelLatestdealiActivity as a Serializable extra.
 */
public class TravelGuideResponse implements Serializable {

    /**
     * If the response has no rows entry this stays null rather than becoming an empty list.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {

        private String travelsId;
        private String travelsTitle;    //游记标题
        private String mainPhotoURL;    //主图
        private String content;

        public String getTravelsId() {
            return travelsId;
        }

        public String getTravelsTitle() {
            return travelsTitle;
        }

        public String getMainPhotoURL() {
            return mainPhotoURL;
        }

        public String getContent() {
            return content;
        }
    }
}
