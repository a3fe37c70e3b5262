/*
 * Wraps one advFlag string in a private field that only the constructor sets.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class TopBannerImgRequest implements Serializable {

    public TopBannerImgRequest(String advFlag) {
        this.advFlag = advFlag;
    }

    private String advFlag;
}
