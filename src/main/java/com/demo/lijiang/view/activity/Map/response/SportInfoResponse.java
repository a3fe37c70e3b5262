/*
 * Holds one map's response: its id, name, notice and a coordinate string, plus a list of point
 * entries and a list of key-value code pairs.
 */
package com.demo.lijiang.view.activity.Map.response;

import java.io.Serializable;
import java.util.List;

public class SportInfoResponse implements Serializable {
    public String latiLongitude;
    public long navigationMapId;
    public String navigationMapName;
    public String navigationMapNotice;
    public List<NavigationServerSportsResponeListBean> navigationServerSportsResponeList;
    public List<CodeJoinResponsesBean> codeJoinResponses;
    /**
     * Each point entry carries its coordinates twice, as two doubles and as one combined string,
     * along with a sort number and a voice file path.
     */
    public static class NavigationServerSportsResponeListBean {
        public double latitude;
        public double longitude;
        public long serverSportsId;
        public String serverSportsName;
        public int serverSportsSort;
        public String serverType;
        public String voiceFilePath;
        public String latiLongitude;
    }
    public static class CodeJoinResponsesBean {
        public String codeKey;
        public String codeValue;
    }
}
