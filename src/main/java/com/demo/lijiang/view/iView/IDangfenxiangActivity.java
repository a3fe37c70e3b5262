/*
 * Forwarding callbacks; success and failure each receive a String.
 */
package com.demo.lijiang.view.iView;

public interface IDangfenxiangActivity {
    void forwardSuccess(String success);
    void forwardError(String meg);
}
