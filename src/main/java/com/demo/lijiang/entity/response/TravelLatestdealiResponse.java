/*
 * Describes one travel note as public fields with no logic: its content, destination, author and
 * user details, counters and keyword list.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

public class TravelLatestdealiResponse  implements Serializable {

    public long travelsId;
    public String content;
    public long destinationID;
    public String destinationName;
    public String destinationType;
    public String mainPhotoURL;
    public String createdUser;
    /**
     * Creator and updater user IDs are ints while userId below is a long, so moving a value from
     * userId into them needs a cast and can overflow.
     */
    public int createdUserId;
    public String createdDate;
    public String updatedUser;
    public int updateUserId;
    public String updatedDate;
    public String remark;
    public String publishingTerminal;
    public String markDelete;
    public long userId;
    public String username;
    public String nickName;
    public String userPhotoURL;
    public String recommendFlag;
    public String flag;
    /**
     * Counters are ints that read 0 when never set, so an unset count looks the same as a real
     * zero.
     */
    public int commentCount;
    public String travelsTitle;
    public int browseCount;
    public int page;
    public int pagesize;
    public int likeClickCount;

    /**
     * Items are Serializable, so a populated list serializes with this response.
     */
    public List<KeyWordListBean> keyWordList;

    public static class KeyWordListBean implements Serializable {
        public long codeId;
        public String codeName;
        public String codeKey;
        public String codeValue;
        public int page;
        public int pagesize;
        public String flag;

    }
}
