/*
 * Describes one tourist route: ids and names, start city and province, a price range as two
 * doubles, score and comment counts, keyword strings and picture entries.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, like its PicturePathArrBean, so an object with a non-empty picturePathArr
 * serializes too.
 */
public class lineRouteResponse implements Serializable{

    public long touristRouteId;
    public String touristRouteName;
    public String businessOrgId;
    public String businessOrgShortName;
    public String collect;
    public String productNotice;
    public String promotionalPhrases;
    public String productIntroduce;
    public int startCityId;
    public String startCityName;
    public int startProvinceId;
    public String startProvinceName;
    /**
     * maxPrice and minPrice are set independently, and nothing here enforces minPrice <= maxPrice.
     */
    public double maxPrice;
    public double minPrice;
    public String score;
    public String commentTimesStr;
    public int commentTimes;
    public List<String> routeKeyWordList;
    public List<PicturePathArrBean> picturePathArr;
    /**
     * plUserPhotoURLs is typed List<?>, so its elements come out as Object and need a cast.
     */
    public List<?> plUserPhotoURLs;

    public static class PicturePathArrBean implements Serializable {

        public String picturePath;
        public int pictureSort;
    }
}
