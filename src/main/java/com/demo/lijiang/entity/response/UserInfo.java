/*
 * Holds the logged-in tourist's profile and request token, filled by deserializing the login
 * response; every field is read-only except the avatar URL, which has a setter so it can be
 * replaced in place after the object is built.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;

/**
 * 文件描述：  游客登录返回的用户信息，存于 SharedPreferences "userInfo"
 * The company login uses UserInfos instead.
 */
public class UserInfo implements Serializable {

    /**
     * The token has no setter, so a new token means a new UserInfo.
     */
    private String token;           //请求头 token
    private String userId;
    private String userName;        //账号
    private String nickName;        //昵称
    private String cellphone;       //手机号
    private String email;
    private String userPhotoURL;    //头像

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getEmail() {
        return email;
    }

    public String getUserPhotoURL() {
        return userPhotoURL;
    }

    public void setUserPhotoURL(String userPhotoURL) {
        this.userPhotoURL = userPhotoURL;
    }
}
