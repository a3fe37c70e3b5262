/*
 * Declares a single void group lookup by a string group id.
 */
package com.demo.lijiang.module.iModule;

public interface IGroupIntroductionModule {
    void getGroup(String groupId);
}
