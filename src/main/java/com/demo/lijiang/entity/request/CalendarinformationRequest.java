/*
 * Asks for calendar data for one product over a date range on a given platform.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class CalendarinformationRequest implements Serializable {

    /**
     * endDate : 10
     * platform : PC
     * productOnlyNo : productOnlyNo
     * startDate : 10
     */

    public String endDate;
    public String platform;
    public String productOnlyNo;
    public String startDate;

    /**
     * Argument order is platform, start, end, then product, unlike the field order; all are stored
     * unchecked.
     */
    public CalendarinformationRequest(String platform, String startDate, String endDate, String productOnlyNo) {
        this.platform = platform;
        this.startDate = startDate;
        this.endDate = endDate;
        this.productOnlyNo = productOnlyNo;
    }

}
