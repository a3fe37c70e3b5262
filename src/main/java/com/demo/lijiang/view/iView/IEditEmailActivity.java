/*
 * Email-save callbacks: success carries no data, and failure carries a String message.
 */
package com.demo.lijiang.view.iView;

public interface IEditEmailActivity {
    void saveEmailSuccess();
    void saveEmailError(String meg);
}
