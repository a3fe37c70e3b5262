/*
 * Declares a group-query success callback with a raw string and an error callback.
 */
package com.demo.lijiang.view.iView;

public interface IVideoFragment {
    void getGroupSuccess(String response);
    void getGroupError(String error);
}
