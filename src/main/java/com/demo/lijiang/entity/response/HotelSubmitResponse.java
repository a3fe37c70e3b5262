/*
 * Holds a hotel order submission: order-level contact, payment and type fields plus a list of
 * items, each naming a product, its type, a date range and a count.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

public class HotelSubmitResponse implements Serializable{

    public String createOrderUuid;
    public String orderTackTicketPhone;
    public String touristDestinationType;
    public String paymentTypeId;
    public String orderTackTicketName;
    public String validate;
    public String certificateTypeNo;
    public String orderNetType;
    public String remark;
    public List<OrderItemsList> orderItemsList;
    public static class OrderItemsList  implements  Serializable{

        public String productOnlyNo;
        public String productType;
        public String startDate;
        public String endDate;
        /**
         * Boxed Integer, so it can be null when unset, whereas a primitive int would read 0.
         */
        public Integer saleSum;

    }
}
