/*
 * Holds a totalAmount string and a list of invoice rows, each naming an order, its batch number,
 * amounts and ticket; the amounts are strings, so summing rows needs parsing.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

public  class findBatchOrderResponse implements Serializable {

        public String totalAmount;
        public List<InvoiceDetailListBean> invoiceDetailList;

        public static class InvoiceDetailListBean implements Serializable{

                public String orderBatchNO;
                public String orderId;
                public String orderNO;
                public String actualSum;
                public String orderNetType;
                public String scenicTicketName;
                public String scenicSpotsId;
                public String salePrice;
        }
}
