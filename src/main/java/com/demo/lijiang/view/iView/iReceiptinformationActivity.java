package com.demo.lijiang.view.iView;

/**
 * View callbacks of the invoice record detail: retrying a failed invoice order.
 */
public interface iReceiptinformationActivity {
    /**
     * One of the two callbacks answers a retry: this one on success, retryOrderError on failure.
     */
    void retryOrderSuccess(String data);
    void retryOrderError(String msg);
}
