/*
 * Declares two void calls, one keyed by an id, one by academy id.
 */
package com.demo.lijiang.cmodule.ICmodule;

public interface ICompanyMyModule {
    void getdownload(String id);
    void findAppVersionConfig(String academyId);
}
