package com.demo.lijiang.entity.cresponse;

import java.io.Serializable;

//用户详细信息
public class UserDetailedResponse implements Serializable {

    /**
     * userId : string
     * userName : string
     * userRealName : string
     * gender : M
     * cellphone : string
     * email : string
     * telephone : string
     * roleId : 0
     * roleName : string
     * certificateTypeId : 0
     * certificateTypeName : string
     * certificateNo : string
     * address : string
     * mainUser : string
     * flag : string
     * businessOrgId : 0
     * onlineFlag : string
     */

    public String userName;
    public String userRealName;
    public String gender;
    public String cellphone;
    public String email;
    public String telephone;
    public String roleId;
    public String roleName;
    /**
     * The only numeric field in this class, so a non-numeric value cannot be held here.
     */
    public int certificateTypeId;
    public String certificateTypeName;
    public String certificateNo;
    public String address;
    public String mainUser;
    public String flag;
    public String businessOrgId;
    public String onlineFlag;
    /**
     * Declared last, though the sample lists it first; only the name matters for mapping.
     */
    public String userId;

}
