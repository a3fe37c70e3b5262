// Stand-in for the NetEase captcha SDK's CaptchaListener (not served by any registry): the outcomes a
// captcha reports; onValidate with a non-empty validate string is the one that counts as passed.
package com.netease.nis.captcha;

public interface CaptchaListener {

    void onReady();

    void onValidate(String result, String validate, String message);

    void onError(int code, String message);

    void onCancel();

    void onClose();
}
