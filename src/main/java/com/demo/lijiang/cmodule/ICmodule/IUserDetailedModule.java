/*
 * UserDetailedModule implements this call, reporting the result to its presenter.
 */
package com.demo.lijiang.cmodule.ICmodule;

public interface IUserDetailedModule {
    void userdetailed(String id, String userSource);
}
