/*
 * Mutable holder for an entry's title, content, publishing terminal, coordinates, ip, address,
 * picture path string and selected media list. It has no constructor, so callers fill it through
 * the public fields or the setters; the two are interchangeable, because each setter only assigns
 * its field. Longitude and latitude are strings, so no numeric range is checked.
 */
package com.demo.lijiang.entity.request;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.List;

public class baoCunRequest implements Serializable {
    public String travelsTitle;
    public String content;
    public String publishingTerminal;
    public String longitude;
    public String latitude;
    public String ip;
    public String address;
    /**
     * The list reference is stored and returned as is, so later changes the caller makes to that
     * list show up here too.
     */
    public List<LocalMedia> selectList;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPicturePathStr() {
        return picturePathStr;
    }

    public void setPicturePathStr(String picturePathStr) {
        this.picturePathStr = picturePathStr;
    }

    /**
     * Declared after its accessors; like every other field it stays null until set.
     */
    public String picturePathStr;

    public String getTravelsTitle() {
        return travelsTitle;
    }

    public void setTravelsTitle(String travelsTitle) {
        this.travelsTitle = travelsTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPublishingTerminal() {
        return publishingTerminal;
    }

    public void setPublishingTerminal(String publishingTerminal) {
        this.publishingTerminal = publishingTerminal;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public List<LocalMedia> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<LocalMedia> selectList) {
        this.selectList = selectList;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

}
