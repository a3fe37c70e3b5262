/*
 * Declares getMessageS and updateRead; both are void and keyed partly by academy id.
 */
package com.demo.lijiang.cmodule.ICmodule;

//企业后台消息
public interface IMessageNotifiModule {
    void getMessageS(String userName, String userType, String academyId, String type);
    void updateRead(String id, String academyId);
}
