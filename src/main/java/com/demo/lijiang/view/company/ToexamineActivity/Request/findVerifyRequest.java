/*
 * Serializable request holding the one verify record id whose review details are to be queried.
 */
package com.demo.lijiang.view.company.ToexamineActivity.Request;

import java.io.Serializable;

/**
 * 描述:大客户评审详情查询请求
 */
public class findVerifyRequest implements Serializable {
    public String orgSaleStockVerifyId;

    public findVerifyRequest(String orgSaleStockVerifyId) {
        this.orgSaleStockVerifyId = orgSaleStockVerifyId;
    }
}
