package com.demo.lijiang.view.company.ToexamineActivity.Request;

import java.io.Serializable;

/**
 * 描述:库存审核列表查询请求 (StockVerify)
 * ToexamineActivity keeps one instance for the whole screen and sets one filter at a time, so a
 * field left unset is sent as null and filters set earlier stay in the next query.
 */
public class ToexamineRequest implements Serializable {
    public String businessOrgId;                //经营单位
    public String partnerShipBusinessOrgId;     //合作单位
    public String multiLevelStockType;          //库存类型
    /**
     * "" asks for every status. A null leaves the filter unset.
     */
    public String verifyStatus;                 //审核状态 ""全部 0待审核 1审核通过 2审核不通过
    public String startDate;                    //开始日期 yyyy-MM-dd
    public String endDate;                      //结束日期 yyyy-MM-dd
    /**
     * Page and size go as text. Because the instance is reused, they keep their last values until
     * set again.
     */
    public String page;
    public String pagesize;

    /**
     * Setters only assign; nothing checks values, so the dates must already be yyyy-MM-dd.
     */
    public void setBusinessOrgId(String businessOrgId) {
        this.businessOrgId = businessOrgId;
    }

    public void setPartnerShipBusinessOrgId(String partnerShipBusinessOrgId) {
        this.partnerShipBusinessOrgId = partnerShipBusinessOrgId;
    }

    public void setMultiLevelStockType(String multiLevelStockType) {
        this.multiLevelStockType = multiLevelStockType;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }
}
