/*
 * Describes one tourist route with its texts and a list of pictures. Each picture entry also
 * carries an object ID, a sort position and paging fields.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

public class ThematicroutesResponse implements Serializable {

    public String touristRouteId;
    public String touristRouteProductId;
    public String productOnlyNO;
    public String touristRouteName;
    public String promotionalPhrases;
    public String remark;
    public String browseTimesStr;

    public List<PicturePathBizBeanListBean> picturePathBizBeanList;

    public static class PicturePathBizBeanListBean implements Serializable{
        public long objId;
        public String picturePath;
        /**
         * Sort position is stored as an int, but this class does not enforce any order on the list
         * itself.
         */
        public int pictureSort;
        public int page;
        public int pagesize;
    }
}
