/*
 * Serializable request for a review action, bundling an operation type, the verify record id it
 * applies to and a free-text remark, all set together in the constructor.
 */
package com.demo.lijiang.view.company.ToexamineActivity.Request;

import java.io.Serializable;

/**
 * 描述:大客户评审审核操作请求
 */
public class verifyOperationRequest implements Serializable {
    public String type;
    public String orgSaleStockVerifyId;
    public String remark;

    public verifyOperationRequest(String type, String orgSaleStockVerifyId, String remark) {
        this.type = type;
        this.orgSaleStockVerifyId = orgSaleStockVerifyId;
        this.remark = remark;
    }
}
