/*
 * Carries four values: two Doubles, jindu and weidu, and two strings, serverSportsName and
 * codeKey, all set by the constructor. Each field is public and also has a getter and setter, so
 * it can change after creation.
 */
package com.demo.lijiang.event;

public class MapEvent {
    public Double jindu;
    public Double weidu;
    public String serverSportsName;
    public String codeKey;


    /**
     * The Doubles are boxed, so either one may be null.
     */
    public MapEvent(Double jindu, Double weidu, String serverSportsName, String codeKey) {
        this.jindu = jindu;
        this.weidu = weidu;
        this.serverSportsName=serverSportsName;
        this.codeKey=codeKey;
    }

    public Double getJindu() {
        return jindu;
    }

    public void setJindu(Double jindu) {
        this.jindu = jindu;
    }

    public Double getWeidu() {
        return weidu;
    }

    public void setWeidu(Double weidu) {
        this.weidu = weidu;
    }

    public String getServerSportsName() {
        return serverSportsName;
    }

    public void setServerSportsName(String serverSportsName) {
        this.serverSportsName = serverSportsName;
    }

    public String getCodeKey() {
        return codeKey;
    }

    public void setCodeKey(String codeKey) {
        this.codeKey = codeKey;
    }
}
