package com.demo.lijiang.entity.response;

import java.io.Serializable;

public class queryBusinesResponse implements Serializable {

    /**
     * businessOrgId : 机构ID
     * businessOrgShortName : 机构短名字
     * partnerShipBusinessOrgId : 合同客户id
     * managerOrgShortName : 机构短名字
     * codeValue : 机构管理员名字
     * codeKey : 机构名称对应管理员电话号码
     */

    public String businessOrgId;
    /**
     * managerOrgShortName has the same description as this field in the comment above; go by the
     * key name.
     */
    public String businessOrgShortName;
    public String partnerShipBusinessOrgId;
    public String managerOrgShortName;
    public String codeValue;
    public String codeKey;
}
