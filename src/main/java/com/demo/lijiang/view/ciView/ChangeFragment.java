/*
 * Callback that takes one int index; each implementer decides what the index selects.
 */
package com.demo.lijiang.view.ciView;

public interface ChangeFragment {
    void changge(int index);
}
