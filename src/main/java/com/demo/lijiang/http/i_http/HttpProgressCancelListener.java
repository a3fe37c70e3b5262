/*
 * Callback interface whose single method handles cancellation of a progress-tracked operation.
 */
package com.demo.lijiang.http.i_http;

public interface HttpProgressCancelListener {
    void onCancelProgress();
}
