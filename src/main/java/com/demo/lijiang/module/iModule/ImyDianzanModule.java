/*
 * Like, unlike and forward calls on a topic, plus a topic query by user, tag and label.
 */
package com.demo.lijiang.module.iModule;

public interface ImyDianzanModule {
    void cancelGovGoods(long topic_id);
    void forwardDangd(long topic_id,long user_id);
    void govGoods(long topic_id,long user_id);
    void queryGovTopic(String user_id,String tag,String label);
}
