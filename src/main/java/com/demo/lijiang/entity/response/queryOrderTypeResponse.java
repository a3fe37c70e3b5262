/*
 * Describes one payment type by id, name, number, order and position as strings, plus int paging.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;

public class queryOrderTypeResponse implements Serializable {

    public String paymentTypeId;
    public String paymentTypeName;
    public String paymentTypeNo;
    public String paymentTypeOrderBy;
    public String displayPosition;
    public int page;
    public int pagesize;
}
