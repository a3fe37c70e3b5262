/*
 * Holds customer service contact data: five link entries, one per channel (official website,
 * Android, iOS, WeChat and a small-routine channel), plus a service phone number and working
 * hours. Unlike most response classes in this package its fields are private, so each of the seven
 * is read and written only through its getter and setter. The setters store their argument as
 * given, including null.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;

public class CustomerServerInfoResponse implements Serializable{
    /**
     * Link entries are plain strings, and no code in this class checks their format.
     */
    private String officialWebsiteOnlineCustomerServiceLinkEntry;
    private String androidOnlineCustomerServiceLinkEntry;
    private String iosOnlineCustomerServiceLinkEntry;
    private String wechatOnlineCustomerServiceLinkEntry;
    private String smallRoutineOnlineCustomerServiceLinkEntry;


    private String serviceTel;
    /**
     * The accessor names follow the spelling wordTime, so renaming the field means renaming
     * getWordTime and setWordTime as well.
     */
    private String wordTime;
    public String getServiceTel() {
        return serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    public String getWordTime() {
        return wordTime;
    }

    public void setWordTime(String wordTime) {
        this.wordTime = wordTime;
    }

    /**
     * The accessors are grouped by channel rather than in the order the fields are declared.
     */
    public String getWechatOnlineCustomerServiceLinkEntry() {
        return wechatOnlineCustomerServiceLinkEntry;
    }

    public void setWechatOnlineCustomerServiceLinkEntry(String wechatOnlineCustomerServiceLinkEntry) {
        this.wechatOnlineCustomerServiceLinkEntry = wechatOnlineCustomerServiceLinkEntry;
    }

    public String getSmallRoutineOnlineCustomerServiceLinkEntry() {
        return smallRoutineOnlineCustomerServiceLinkEntry;
    }

    public void setSmallRoutineOnlineCustomerServiceLinkEntry(String smallRoutineOnlineCustomerServiceLinkEntry) {
        this.smallRoutineOnlineCustomerServiceLinkEntry = smallRoutineOnlineCustomerServiceLinkEntry;
    }

    public String getOfficialWebsiteOnlineCustomerServiceLinkEntry() {
        return officialWebsiteOnlineCustomerServiceLinkEntry;
    }

    public void setOfficialWebsiteOnlineCustomerServiceLinkEntry(String officialWebsiteOnlineCustomerServiceLinkEntry) {
        this.officialWebsiteOnlineCustomerServiceLinkEntry = officialWebsiteOnlineCustomerServiceLinkEntry;
    }

    public String getAndroidOnlineCustomerServiceLinkEntry() {
        return androidOnlineCustomerServiceLinkEntry;
    }

    public void setAndroidOnlineCustomerServiceLinkEntry(String androidOnlineCustomerServiceLinkEntry) {
        this.androidOnlineCustomerServiceLinkEntry = androidOnlineCustomerServiceLinkEntry;
    }

    public String getIosOnlineCustomerServiceLinkEntry() {
        return iosOnlineCustomerServiceLinkEntry;
    }

    public void setIosOnlineCustomerServiceLinkEntry(String iosOnlineCustomerServiceLinkEntry) {
        this.iosOnlineCustomerServiceLinkEntry = iosOnlineCustomerServiceLinkEntry;
    }
}
