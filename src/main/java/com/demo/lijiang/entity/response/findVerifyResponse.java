/*
 * A flat record of one verify entry: ids, org names, status, dates, file paths and stockPlaySum,
 * all strings with no parsing or checks.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;

public class findVerifyResponse implements Serializable{

    public String remark;
    public String updatedDate;
    public String orgSaleStockVerifyId;
    public String stockPlaySum;
    public String businessOrgId;
    /**
     * filePath and filePathShow are separate fields, and nothing here derives one from the other.
     */
    public String filePath;
    public String playDate;
    public String multiLevelStockType;
    public String createdDate;
    public String updatedUser;
    public String partnerShipBusinessOrgId;
    public String verifyStatus;
    public String multiLevelStockTypeName;
    public String partnerShipBusinessOrgShortName;
    public String filePathShow;
    public String businessOrgShortName;
}
