/*
 * Declares two document lookups by docId; queryDoc also passes the user's id.
 */
package com.demo.lijiang.module.iModule;

/**
 * 丽江详细界面的文档interface类
 */
public interface ILijingDetailsModule {
    void getLijiangDetailItem(String docId);

    void queryDoc(String docId, String userId);
}
