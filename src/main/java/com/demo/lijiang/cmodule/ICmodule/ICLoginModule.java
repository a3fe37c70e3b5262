/*
 * login takes four strings and getGroup only a user name; both return void.
 */
package com.demo.lijiang.cmodule.ICmodule;

public interface ICLoginModule {
    void login(String userName, String passWord, String academyId, String userSource);
    void getGroup(String userName);
}
