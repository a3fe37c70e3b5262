/*
 * A serializable holder for one public string that is set through its only constructor.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class findCreateOrderResultRequest implements Serializable {

    public findCreateOrderResultRequest(String createOrderUuid) {
        this.createOrderUuid = createOrderUuid;
    }

    public String createOrderUuid;
}
