/*
 * A serializable wrapper that keeps its constructor's single string argument in a public field.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class wechatRequest implements Serializable {

    public wechatRequest(String orderBatchNO) {
        this.orderBatchNO = orderBatchNO;
    }

    public String orderBatchNO;
}
