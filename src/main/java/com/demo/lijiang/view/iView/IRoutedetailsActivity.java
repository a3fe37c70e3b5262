/*
 * Declares success/error pairs for an unpaid-order query and a forwardCollection request, both
 * returning raw strings.
 */
package com.demo.lijiang.view.iView;

public interface IRoutedetailsActivity {
    void queryUnpaidOrderSuccess(String response);
    void queryUnpaidOrderError(String error);
    void forwardCollectionSuccess(String response);
    void forwardCollectionError(String error);

}
