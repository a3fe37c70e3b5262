/*
 * Holds the two arguments of userdetailed, user id and then business org id, in the order that
 * both presenters declare them.
 */
package com.demo.lijiang.entity.crequest;

import java.io.Serializable;

// 个人联系人详细信息
public class UserDetaileRequests implements Serializable {
    public String userId;        // 就是我个人登录返回的userId
    public String businessOrgId;   //     businessOrgId需要传转空，
//    如果是公司登录 userId是不传的

    public UserDetaileRequests(String userId, String businessOrgId) {
        this.userId = userId;
        this.businessOrgId = businessOrgId;
    }
}
