/*
 * Declares one cancel operation keyed by a userId, with success and error callbacks.
 */
package com.demo.lijiang.presenter.iPresenter;

public interface ICancleorderprester{
    void cancelOrderSuccess();
    void cancelOrderError(String msg);
    void cancelOrder(String userId);
}
