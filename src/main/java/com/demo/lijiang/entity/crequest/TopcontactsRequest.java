/*
 * Wraps the business org id for the contact-list lookup declared in
 * ITopcontactsPresenter.Topcontacts.
 */
package com.demo.lijiang.entity.crequest;

import java.io.Serializable;

// 公司联系人
public class TopcontactsRequest implements Serializable {
    public String businessOrgId;          //       就是我返回的businessOrgId 公司注册ID

    public TopcontactsRequest(String businessOrgId) {
        this.businessOrgId = businessOrgId;
    }
}
