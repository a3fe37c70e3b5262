/*
 * Holds one page of tourist routes: four int paging counters and a list of route entries whose
 * ids, prices and counts are all Strings.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

public class RouteResponse implements Serializable{

    public int pageCount;
    public int recordCount;
    public int pagesize;
    public int page;
    /**
     * Null until assigned; nothing ties its size to pagesize or recordCount.
     */
    public List<DataListBean> dataList;

    public static class DataListBean implements Serializable {

        public String poductTouristRouteNO;//路线编号
        public String touristRouteId;//路线id
        public String productOnlyNO;//产品编号
        public String touristRouteName;//路线名称
        public String touristRouteProductId;
        /**
         * Prices and ids are text here, so sorting them as Strings puts "100" before "20"; they
         * must be parsed for numeric use.
         */
        public String rackRatePrice;
        public String promotionalPhrases;
        public String minPrice;
        public String touristRouteType;
        public String startCityName;//始发地城市
        public String startCityId;
        public String startProvinceId;
        public String startProvinceName;//始发地省份
        public String supplierBusinessOrgId;
        public String distributorBusinessOrgId;
        public String picturePath;
        public String browseTimesStr;//浏览次数
        public List<String> routeKeyWordList;//路线关键字
    }
}
