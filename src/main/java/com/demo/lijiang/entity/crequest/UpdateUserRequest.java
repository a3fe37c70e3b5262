/*
 * Carries one user's profile fields for an update request. It implements Serializable but declares
 * no serialVersionUID, so the JVM derives one from the class's shape, and adding or renaming a
 * field changes it. Each setter stores its argument as given, with no null, trim or format check,
 * and the class has no getters.
 */
package com.demo.lijiang.entity.crequest;

import java.io.Serializable;

// 修改个人资料 (updateUser), filled by PersonalDataActivity
public class UpdateUserRequest implements Serializable {
    private String userId;
    private String businessOrgId;
    private String userName;            // 员工账号
    private String userRealName;
    private String roleId;
    private String flag;                // Y 启用
    private String gender;              // MAN / WOMAN
    private String certificateTypeId;
    private String certificateNo;
    private String cellphone;           // 手机
    private String telephone;           // 固定电话
    private String email;
    private String address;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setBusinessOrgId(String businessOrgId) {
        this.businessOrgId = businessOrgId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    /**
     * Any string is stored here; the field's note gives "Y" for enabled, and this setter checks
     * for no other value.
     */
    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * The value is stored unchanged even when it is neither MAN nor WOMAN.
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setCertificateTypeId(String certificateTypeId) {
        this.certificateTypeId = certificateTypeId;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
