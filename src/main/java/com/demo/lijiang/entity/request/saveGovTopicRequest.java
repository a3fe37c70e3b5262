/*
 * A serializable holder of three public strings. picturePathStr is one string, unlike the
 * picturePathList list on the product bean.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class saveGovTopicRequest implements Serializable {

    public saveGovTopicRequest(String picturePathStr, String content, String address) {
        this.picturePathStr = picturePathStr;
        this.content = content;
        this.address = address;
    }

    public String picturePathStr;
    public String content;
    public String address;
}
