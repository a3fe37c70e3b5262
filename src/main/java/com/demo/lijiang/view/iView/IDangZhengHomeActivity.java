/*
 * Unread-query callbacks; success and failure each receive a String.
 */
package com.demo.lijiang.view.iView;

public interface IDangZhengHomeActivity {
    void queryNoReadSuccess(String meg);
    void queryNoReadError(String meg);
}
