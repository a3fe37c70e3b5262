/*
 * Carries one govInfoId as a primitive long set by the constructor.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class cancelGovGoodsRequest implements Serializable {
    public cancelGovGoodsRequest(long govInfoId) {
        this.govInfoId = govInfoId;
    }
    public long govInfoId;
}
