/*
 * Holds the details of one scenic area as plain public fields, with nested lists of pictures and
 * of theme code pairs. Nothing is computed or checked: callers fill and read the fields directly.
 * Every class here implements Serializable, so an instance and its lists can go through Java
 * serialization when the list elements are serializable too.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

public class ProductDetailsResponse implements Serializable {

    /**
     * Numeric fields default to 0, and strings and lists to null, until assigned, so an unset id
     * or score can't be told from a real 0.
     */
    public long scenicId;
    public String scenicNo;
    public String address;
    public String countryName;
    public int provinceId;
    public String provinceName;
    public int cityId;
    public String cityName;
    public int districtId;
    public String districtName;
    public String destinationStatus;
    public String daySaleTicketStartTime;
    public String daySaleTicketEndTime;
    public String dayCheckTicketStartTime;
    public String dayCheckTicketEndTime;
    public String flag;
    public int countryId;
    public String favorableRate;
    public int totalScenicServerFraction;
    public int totalConvenientReservationFraction;
    public int totalPlayExperienceFraction;
    public int totalCostPerformance;
    public double totalCommentLevel;
    public int totalCommentSum;
    public String qualityGrade;
    public int scenicMaxPeopleSum;
    public int scenicDayMaxPeopleSum;
    public String scenicAllName;
    public String scenicAllNamePY;
    public String scenicShortName;
    public String scenicShortNamePY;
    public String latiLongitude;
    public String scenicDescribe;
    public String notesForBooking;
    public String scenicCharacteristic;
    public List<PicturePathListBean> picturePathList;
    public List<ThemeTypeListBean> themeTypeList;

    public static class PicturePathListBean implements Serializable {

        public String picturePath;
        public int pictureSort;
    }

    public static class ThemeTypeListBean implements Serializable {

        public String codeKey;
        public String codeValue;
    }
}
