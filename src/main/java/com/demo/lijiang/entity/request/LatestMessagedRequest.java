/*
 * Wraps one platform type string in a public field set by the constructor.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class LatestMessagedRequest implements Serializable {
    public LatestMessagedRequest(String platformType) {
        this.platformType = platformType;
    }
    public String platformType;
}
