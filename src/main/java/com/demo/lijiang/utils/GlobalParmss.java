/*
 * Caches one instance of each of five fragments in static fields. Each is created on the first
 * call to its getter and reused for the rest of the process. The ChangeFragment callback passed to
 * setFragmentSelected is kept in a public static field.
 */
package com.demo.lijiang.utils;

import com.demo.lijiang.view.ciView.ChangeFragment;
import com.demo.lijiang.view.fragment.Guide.CustomerServerCenterFragment;
import com.demo.lijiang.view.fragment.Home.HomePageFragment;
import com.demo.lijiang.view.fragment.My.PersonalFragment;
import com.demo.lijiang.view.fragment.Travel.LiJiangFragment;
import com.demo.lijiang.view.fragment.TravelGuidesFragment;

public class GlobalParmss {


    /**
     * 切换fragment
     */
    public static ChangeFragment sChangeFragment;

    private static HomePageFragment homePageFragment;
    private static TravelGuidesFragment travelGuidesFragment;
    private static LiJiangFragment liJiangFragment;
    private static CustomerServerCenterFragment customerServerCenterFragment;
    private static PersonalFragment personalFragment;

    public static HomePageFragment getHomeFragment() {
        return homePageFragment == null ? homePageFragment = new HomePageFragment() : homePageFragment;
    }

    public static LiJiangFragment getliJiangFragment() {
        return liJiangFragment == null ? liJiangFragment = new LiJiangFragment() : liJiangFragment;
    }

    /**
     * Whatever the method name suggests, this returns the cached TravelGuidesFragment held in
     * travelGuidesFragment.
     */
    public static TravelGuidesFragment getcustomerServerCenterFragment() {
        return travelGuidesFragment == null ? travelGuidesFragment = new TravelGuidesFragment() : travelGuidesFragment;
    }

    /**
     * Whatever the method name suggests, this returns the cached CustomerServerCenterFragment held
     * in customerServerCenterFragment.
     */
    public static CustomerServerCenterFragment gettravelGuidesFragment() {
        return customerServerCenterFragment == null ? customerServerCenterFragment = new CustomerServerCenterFragment() : customerServerCenterFragment;
    }

    public static PersonalFragment getpersonalFragment() {
        return personalFragment == null ? personalFragment = new PersonalFragment() : personalFragment;
    }

    /**
     * Replaces any earlier callback; passing null clears it.
     */
    public static void setFragmentSelected(ChangeFragment changeFragment) {
        GlobalParmss.sChangeFragment = changeFragment;

    }

}
