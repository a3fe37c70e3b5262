/*
 * Holds four int order counts: all, evaluated, paid and used; unset ones read 0.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;

public class queryAllOrderCountResponse implements Serializable {

    public int allOrderCount;
    public int evaluatedCount;
    public int paidCount;
    public int usedCount;
}
