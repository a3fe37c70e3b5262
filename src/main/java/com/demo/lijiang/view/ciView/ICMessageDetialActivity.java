/*
 * Success and error callbacks for marking a message read, each given a string.
 */
package com.demo.lijiang.view.ciView;

public interface ICMessageDetialActivity {

    void updateReadSuccess(String message);
    void updateReadError(String message);
}
