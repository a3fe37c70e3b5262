/*
 * Holds the four arguments of ICLoginPresenter.login in the same order, copied unchanged into
 * public fields.
 */
package com.demo.lijiang.entity.crequest;

import java.io.Serializable;

// 登录
public class LoginRequests implements Serializable {
    public String userName;            // 员工账号（既是登陆的用户名）
    public String password;        //   密码
    /**
     * Kept as a String, so the type code is stored as text rather than a number.
     */
    public String terminalType;    // 手机类型 1苹果手机 2 安卓
    public String validate;        // 图形验证码的验证码

    public LoginRequests(String userName, String password, String terminalType, String validate) {
        this.userName = userName;
        this.password = password;
        this.terminalType = terminalType;
        this.validate = validate;
    }
}
