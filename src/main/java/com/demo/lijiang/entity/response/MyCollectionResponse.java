/*
 * Carries a user id, a type flag, a page count held as a String and a list of nested
 * collection-item beans, all as public fields with no accessors.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

public class MyCollectionResponse implements Serializable {


    public long userId;
    public String typeFlag;
    public String pageCount;
    public List<MyCollectionFileListBean> myCollectionFileList;

    public static class MyCollectionFileListBean implements Serializable {

        public String mainPictureURL;
        public String createdDate;
        public String latitude;
        public String address;
        public String nickName;
        public String longitude;
        public String content;
        public String userPicURL;
        public String browseTimesStr;
        public String businessType;
        /**
         * Kept beside browseTimesStr; the two are set separately and nothing here keeps them in
         * step.
         */
        public int browseTimes;
        public String objId;
        public String overduFlag;
    }
}
