/*
 * Keeps app-wide static state for two fragment screens. Each getter creates its fragment on the
 * first call and returns that same instance afterwards. setFragmentSelected stores a
 * ChangeFragment callback in the public field sChangeFragment, which stays null until it is
 * called.
 */
package com.demo.lijiang.utils;

import com.demo.lijiang.view.ciView.ChangeFragment;
import com.demo.lijiang.view.fragment.PartyMember.FoundFragment;
import com.demo.lijiang.view.fragment.PartyMember.TopicFragment;

public class GlobalParmDang {


    /**
     * 切换fragment
     */
    public static ChangeFragment sChangeFragment;

    private static TopicFragment topicFragment;
    private static FoundFragment foundFragment;


    public static TopicFragment getTopicFragment() {
        return topicFragment == null ? topicFragment = new TopicFragment() : topicFragment;
    }

    public static FoundFragment getFoundFragment() {
        return foundFragment == null ? foundFragment = new FoundFragment() : foundFragment;
    }

    public static void setFragmentSelected(ChangeFragment changeFragment) {
        GlobalParmDang.sChangeFragment = changeFragment;

    }

}
