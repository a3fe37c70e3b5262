/*
 * Holds one map's data with paging fields and two lists, one of picture entries and one of point
 * entries; both nested types repeat the outer map id and paging fields.
 */
package com.demo.lijiang.view.activity.Map.response;

import java.io.Serializable;
import java.util.List;

public class lineLIstResponse  implements Serializable{

    public long navigationMapId;
    public String mapProportion;
    public String navigationMapName;
    public String latiLongitude;
    public long navigationMapProportionId;
    public int page;
    public int pagesize;
    public List<NavigationMapPicBizBeanListBean> navigationMapPicBizBeanList;
    public List<NavigationServerSportsBizBeanListBean> navigationServerSportsBizBeanList;
    /**
     * Each picture entry is a path with X and Y positions kept as strings, tied to a map id and a
     * proportion id.
     */
    public static class NavigationMapPicBizBeanListBean {
        public String picPath;
        public String mapProportion;
        public long navigationMapId;
        public int page;
        public int pagesize;
        public String picX;
        public String picY;
        public long navigationMapProportioPicId;
        public long navigationMapProportionId;
    }
    public static class NavigationServerSportsBizBeanListBean {
        /**
         * Unlike the point bean in SportInfoResponse, latitude, longitude and the point id are
         * strings here.
         */
        public String latitude;
        public String longitude;
        public long navigationMapId;
        public int page;
        public int pagesize;
        public String serverSportsId;
        public String serverSportsName;
        public int serverSportsSort;
        public String serverType;
        public String latiLongitude;
    }
}
