/*
 * Pairs a submit remark with a search number. The constructor takes the remark first.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class examineRequest implements Serializable {
    public examineRequest(String submitRemark, String searchNo) {
        this.submitRemark = submitRemark;
        this.searchNo = searchNo;
    }

    public String submitRemark;
    public String searchNo;
}
