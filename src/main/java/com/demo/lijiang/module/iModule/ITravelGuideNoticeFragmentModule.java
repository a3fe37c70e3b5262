/*
 * Declares a single parameterless void request for notice data.
 */
package com.demo.lijiang.module.iModule;

public interface ITravelGuideNoticeFragmentModule {
    void getTravelGuideNotice();
}
