/*
 * Wraps the banner location in a private field that only the constructor sets; this class has no
 * getter for it.
 */
package com.demo.lijiang.entity.crequest;

import java.io.Serializable;

// 顶部广告图片请求
public class TopBannerImgRequests implements Serializable {

    private String advertiseLocation;


    public TopBannerImgRequests(String advertiseLocation) {
        this.advertiseLocation = advertiseLocation;
    }
}
