package com.demo.lijiang.entity.request;

import java.io.Serializable;

/**
 * Quick ticket search by gate and search value. There is no constructor, so fields start as null
 * and are assigned directly.
 */
public class FastTicketss implements Serializable {


    /**
     * gateNo : 测试
     * searchData : 测试
     * searchDataType : 测试
     */

    public String gateNo;
    public String searchData;
    public String searchDataType;


}
