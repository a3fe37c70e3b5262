/*
 * Unpaid-order query and forwarding-collection callbacks; every method here receives a single
 * String.
 */
package com.demo.lijiang.view.iView;

public interface IHotelWebActivity {
    void queryUnpaidOrderSuccess(String success);
    void queryUnpaidOrderError(String error);
    void forwardCollectionSuccess(String success);
    void forwardCollectionError(String error);
}
