/*
 * Declares one void lookup, getGroup, keyed by a single string id.
 */
package com.demo.lijiang.module.iModule;

public interface IVideoFragmentModule {
    void getGroup(String id);
}
