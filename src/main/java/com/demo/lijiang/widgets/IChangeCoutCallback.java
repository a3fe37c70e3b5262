package com.demo.lijiang.widgets;

/**
 * Told by a CounterView / CounterViews each time the user changes the count with - or +.
 */
public interface IChangeCoutCallback {

    /**
     * @param count the count now shown, already kept within the counter's minimum and maximum
     */
    void change(int count);
}
