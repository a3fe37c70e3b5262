package com.demo.lijiang.entity.request;

/**
 * 修改用户信息 (changeUserInfo: avatar, nickname, email) and 修改密码 (changePassword). Only the
 * fields a call sets are sent; Gson leaves the null ones out.
 */
public class EditUserInfoRequest {

    /**
     * One class serves both calls, so a caller must set only its own call's fields. Any field it
     * sets is sent.
     */
    private String userPhotoURL;
    private String nickName;
    private String email;
    private String oldPassword;
    private String password;

    public void setUserPhotoURL(String userPhotoURL) {
        this.userPhotoURL = userPhotoURL;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
