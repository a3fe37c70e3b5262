package com.demo.lijiang.widgets;

import com.demo.lijiang.view.ciView.ChangeFragment;

/**
 * Process-wide holder of the company home's fragment switcher (the company-side twin of
 * utils.GlobalParmss). The company home registers itself here; its pages switch tabs through it.
 */
public class GlobalParms {

    /**
     * 切换fragment
     */
    public static ChangeFragment sChangeFragment;

    /**
     * Only the most recently set switcher is kept.
     */
    public static void setFragmentSelected(ChangeFragment changeFragment) {
        // Passing null clears the holder. Nothing else in this class resets it.
        GlobalParms.sChangeFragment = changeFragment;
    }
}
