/*
 * Declares fetching one verification record and submitting a verification decision with a remark.
 */
package com.demo.lijiang.view.company.ToexamineActivity.Module;

public interface IfindVerifyModule {
    void findVerify(String applyNumber);
    void verifyOperation(String token,String id,String remark);
}
