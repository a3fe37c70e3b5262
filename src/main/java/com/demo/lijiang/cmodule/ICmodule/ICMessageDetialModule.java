/*
 * Declares one void call keyed by an id and an academy id.
 */
package com.demo.lijiang.cmodule.ICmodule;

//企业后台消息详情
public interface ICMessageDetialModule {
    void updateRead(String id, String academyId);
}
