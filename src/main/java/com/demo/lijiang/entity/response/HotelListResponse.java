/*
 * Holds one page of hotels as paging counts plus a list of hotel entries. Each entry has address,
 * star level, price range, contact phone, coordinates and organisation ids, plus a list of
 * facility conditions and a list of pictures. Hotel ids, prices and organisation ids are strings
 * here, while HotelProductResponse declares the same names as long or int.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

public class HotelListResponse  implements  Serializable{

    public int recordCount;
    public int page;
    public int pageCount;
    public int pagesize;
    public List<ReturnHotelProductMessageResultListBean> returnHotelProductMessageResultList;
    public static class ReturnHotelProductMessageResultListBean implements Serializable {

        public String hotelId;
        public String hotelAddress;
        public String hotelStarLevel;
        public String bottomPrice;
        public String peakPrice;
        public String hotelCharacteristic;
        public String customerServiceTel;
        public String hotelShortName;
        /**
         * Latitude and longitude share one string, which no code in this class parses.
         */
        public String latiLongitude;
        public String supplierBusinessOrgId;
        public String distributorBusinessOrgId;
        public List<HotelConditionResultListBean> hotelConditionResultList;
        public List<HotelPictureResultListBean> hotelPictureResultList;
        public static class HotelConditionResultListBean implements Serializable {

            public String hotelId;
            public String hotelContion;
            public String hotelContionPic;

        }

        public static class HotelPictureResultListBean implements Serializable {

            public String hotelId;
            public String picturePath;

        }
    }
}
