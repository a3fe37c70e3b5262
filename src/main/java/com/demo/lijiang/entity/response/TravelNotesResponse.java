/*
 * Holds the destination and keyword choices for travel notes, and each entry carries an isSelect
 * flag that defaults to false.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

public class TravelNotesResponse implements Serializable {

    public int page;
    public int pagesize;

    public List<DestinationListBean> destinationList;

    public List<KeyWordListBean> keyWordList;

    public static class DestinationListBean implements Serializable {
        public int page;
        public int pagesize;
        public String destinationID;
        public String destinationName;
        public String destinationType;
        /**
         * A primitive boolean that stays false until set, and nothing in this class ties it to any
         * other state.
         */
        public boolean isSelect;
    }

    public static class KeyWordListBean implements Serializable {
        public long codeId;
        public String codeName;
        public String codeKey;
        public String codeValue;
        public int page;
        public int pagesize;
        public String flag;
        public boolean isSelect;
    }
}
