/*
 * Order-cancellation callbacks: success carries no data, and failure carries a String message.
 */
package com.demo.lijiang.view.iView;

public interface ICancleorder_Activity {
    void cancelOrderSuccess();
    void cancelOrderError(String meg);
}
