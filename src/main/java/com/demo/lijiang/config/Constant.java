/*
 * Holds string constants: the name of one preference file and the keys stored in it. Interface
 * fields are implicitly public static final.
 */
package com.demo.lijiang.config;

public interface Constant {

    /**
     * 保存在手机里的文件名
     */
    String PREF_NAME = "rofine_app";

    String KEY_IS_LOGIN = "key_is_login";
    String KEY_USER_BEAN = "key_user_bean";
    String KEY_USER_ID = "key_user_id";
    String KEY_LOGIN_NAME = "loginName";
    String KEY_LOGIN_PSW = "loginPsw";
    String KEY_TOKEN = "token";
    String MEMBER = "member";
    String YONGHUNAME = "name";
    String KEY_LOGIN_INFO = "key_login_info";


}
