/*
 * Carries the business organization id as a serializable request object, set once through the
 * constructor.
 */
package com.demo.lijiang.view.company.ToexamineActivity.Request;

import java.io.Serializable;

public class BusinessSelectRequest implements Serializable {
    public String businessOrgId;

    public BusinessSelectRequest(String businessOrgId) {
        this.businessOrgId = businessOrgId;
    }
}
