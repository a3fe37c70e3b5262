/*
 * A serializable pair of public string ids set by the constructor. The fields stay public and can
 * be reassigned afterwards.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class forwardDangRequest implements Serializable {

    public forwardDangRequest(String govInfoId, String wordUserId) {
        this.govInfoId = govInfoId;
        this.wordUserId = wordUserId;
    }

    public String govInfoId;
    public String wordUserId;
}
