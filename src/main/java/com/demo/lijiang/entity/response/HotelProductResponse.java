/*
 * Mirrors HotelListResponse field for field, except that hotelId is a long and prices and
 * organisation ids are ints, so a payload must fit those numeric types.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

public class HotelProductResponse implements Serializable {

    public int recordCount;
    public int page;
    public int pageCount;
    public int pagesize;
    public List<ReturnHotelProductMessageResultListBean> returnHotelProductMessageResultList;

    public static class ReturnHotelProductMessageResultListBean implements Serializable {

        public long hotelId;
        public String hotelAddress;
        public String hotelStarLevel;
        /**
         * int prices hold whole numbers only, and an unset price reads 0 rather than null.
         */
        public int bottomPrice;
        public int peakPrice;
        public String hotelCharacteristic;
        public String customerServiceTel;
        public String hotelShortName;
        public String latiLongitude;
        public int supplierBusinessOrgId;
        public int distributorBusinessOrgId;
        public List<HotelConditionResultListBean> hotelConditionResultList;
        public List<HotelPictureResultListBean> hotelPictureResultList;

        public static class HotelConditionResultListBean implements Serializable {

            /**
             * Each condition entry, and each picture entry below, repeats the owning hotel's id.
             */
            public long hotelId;
            public String hotelContion;
            public String hotelContionPic;

        }

        public static class HotelPictureResultListBean implements Serializable {

            public long hotelId;
            public String picturePath;

        }
    }
}
