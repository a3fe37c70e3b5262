/*
 * Declares retrying an order by number, answered with a string or a message.
 */
package com.demo.lijiang.presenter.iPresenter;

public interface IReceiptinformationPresenter {
    void retryOrder(String orderNo);
    void retryOrderSuccess(String data);
    void retryOrderError(String msg);
}
