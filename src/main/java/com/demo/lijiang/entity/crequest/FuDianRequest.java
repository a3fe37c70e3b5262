/*
 * Holds the four arguments of IFuDianPresenter.payOrderss in the same order. The constructor
 * assigns them into public fields.
 */
package com.demo.lijiang.entity.crequest;

import java.io.Serializable;

public class FuDianRequest implements Serializable {
    public String orderBatchNO;        // 订单
    public String paymentTypeId;        //     支付类型
    public String userPhone;              //   下单人手机号
    public String userPassword;             //  订单支付密码

    /**
     * Stores every value exactly as given, including the phone and password strings.
     */
    public FuDianRequest(String orderBatchNO, String paymentTypeId,
                         String userPhone, String userPassword) {
        this.orderBatchNO = orderBatchNO;
        this.paymentTypeId = paymentTypeId;
        this.userPhone = userPhone;
        this.userPassword = userPassword;
    }
}
