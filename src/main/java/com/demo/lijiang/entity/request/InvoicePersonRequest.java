/*
 * Holds the buyer and delivery details of one invoice request; every field is a String set by its
 * own setter, and nothing is validated or derived here, so the caller decides which fields a given
 * subject fills.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

/**
 * 开具发票 (makeBatch): invoiceSubject "1" 企业 (InvoicePersonFragment, with tax number) or "2"
 * 个人 (NoPersonFragment).
 */
public class InvoicePersonRequest implements Serializable {

    private String invoiceSubject;
    private String buyerName;           //发票抬头
    private String buyerTaxNum;         //税号
    private String buyerTel;
    private String buyerAddress;
    private String buyerAccount;        //开户行及账号
    private String email;
    private String remark;
    /**
     * The creating user's id is supplied by the caller, not looked up by this class.
     */
    private String invoiceCreateUserId;
    /**
     * The orders to invoice travel as one String, so any set of several orders must already be
     * packed into that text by the caller before it is set.
     */
    private String searchData;          //开票的订单

    public void setInvoiceSubject(String invoiceSubject) {
        this.invoiceSubject = invoiceSubject;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public void setBuyerTaxNum(String buyerTaxNum) {
        this.buyerTaxNum = buyerTaxNum;
    }

    public void setBuyerTel(String buyerTel) {
        this.buyerTel = buyerTel;
    }

    public void setBuyerAddress(String buyerAddress) {
        this.buyerAddress = buyerAddress;
    }

    public void setBuyerAccount(String buyerAccount) {
        this.buyerAccount = buyerAccount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setInvoiceCreateUserId(String invoiceCreateUserId) {
        this.invoiceCreateUserId = invoiceCreateUserId;
    }

    public void setSearchData(String searchData) {
        this.searchData = searchData;
    }
}
