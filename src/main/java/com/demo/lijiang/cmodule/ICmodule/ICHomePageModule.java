/*
 * Declares two void calls; neither hands any result back to its caller.
 */
package com.demo.lijiang.cmodule.ICmodule;

public interface ICHomePageModule {
    //获取banner图
    void  getTopBannerImg();
    //获取消息
    void getMessageS(String userName, String userType, String academyId, String type);
}
