package com.demo.lijiang.entity.request;

import java.io.Serializable;

/**
 * 游客登录 (login). validate is the captcha token, "" when no captcha was shown.
 */
public class LoginRequest implements Serializable {
    /**
     * Public fields, so userName, password and validate are the exact JSON keys sent.
     */
    public LoginRequest(String userName, String password, String validate) {
        this.userName = userName;
        this.password = password;
        this.validate = validate;
    }

    public String userName;     //账号
    public String password;
    public String validate;
}
