/*
 * Wraps one platform type string in a private field that only the constructor sets.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class LatestMessageRequest implements Serializable {

    public LatestMessageRequest(String platformType) {
        this.platformType = platformType;
    }

    private String platformType;
}
