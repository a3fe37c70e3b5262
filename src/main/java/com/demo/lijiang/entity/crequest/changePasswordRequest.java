/*
 * Holds the three password entries of one password change, all set together by the constructor;
 * the public fields are read as they stand, with no check that the new and repeated values match.
 */
package com.demo.lijiang.entity.crequest;

import java.io.Serializable;

// 修改密码 (changePasswords)
public class changePasswordRequest implements Serializable {
    public String oldPassword;      // 原密码
    public String newPassword;      // 新密码
    public String repeatPassword;   // 确认密码

    public changePasswordRequest(String oldPassword, String newPassword, String repeatPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.repeatPassword = repeatPassword;
    }
}
