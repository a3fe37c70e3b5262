/*
 * Declares the same four topic methods as ImyDianzanModule, with identical parameters.
 */
package com.demo.lijiang.module.iModule;

public interface ImyFabuModule {
    void cancelGovGoods(long topic_id);
    void forwardDangd(long topic_id,long user_id);
    void govGoods(long topic_id,long user_id);
    void queryGovTopic(String user_id,String tag,String label);



}
