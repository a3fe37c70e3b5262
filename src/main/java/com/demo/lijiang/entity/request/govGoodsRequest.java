/*
 * Same shape as forwardDangRequest but with long ids, so a caller holding string ids must parse
 * them first.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class govGoodsRequest implements Serializable {

    public govGoodsRequest(long govInfoId, long wordUserId) {
        this.govInfoId = govInfoId;
        this.wordUserId = wordUserId;
    }

    public long govInfoId;
    public long wordUserId;
}
