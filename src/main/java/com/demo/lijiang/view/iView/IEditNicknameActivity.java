/*
 * Nickname-save callbacks: success carries no data, and failure carries a String message.
 */
package com.demo.lijiang.view.iView;

public interface IEditNicknameActivity {
    void saveNicknameSuccess();
    void saveNicknameError(String meg);
}
