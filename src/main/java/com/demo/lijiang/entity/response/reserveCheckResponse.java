/*
 * Carries productOnlyNO and productName as two plain public strings.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;

public class reserveCheckResponse implements Serializable {
    public String productOnlyNO;
    public String productName;
}
