/*
 * A serializable wrapper for one public string id. It is set only through the constructor, and
 * there is no no-argument constructor.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class retryOrderRequest implements Serializable {

    public retryOrderRequest(String orderInvoiceId) {
        this.orderInvoiceId = orderInvoiceId;
    }

    public String orderInvoiceId;
}
