/*
 * Collects one travel note for publishing: title, body, publishing terminal, position, IP, address
 * and picture paths, each stored by its own setter; with no getters, the values leave the object
 * only through serialization.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

/**
 * 发布游记 (uploadingComment), filled by SaveTravelsActivity; the same fields as the draft
 * baoCunRequest without its picture list.
 */
public class SaveTravelsRequest implements Serializable {

    private String travelsTitle;
    private String content;
    private String publishingTerminal;
    private String longitude;
    private String latitude;
    private String ip;
    private String address;
    /**
     * One String holds every uploaded picture path, so several pictures must be combined into it,
     * and only once their upload addresses are known.
     */
    private String picturePathStr;      //上传后的图片地址

    public void setTravelsTitle(String travelsTitle) {
        this.travelsTitle = travelsTitle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPublishingTerminal(String publishingTerminal) {
        this.publishingTerminal = publishingTerminal;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPicturePathStr(String picturePathStr) {
        this.picturePathStr = picturePathStr;
    }
}
