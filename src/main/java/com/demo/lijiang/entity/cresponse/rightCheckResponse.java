/*
 * Holds a product name and a pass count, with the count kept as a string.
 */
package com.demo.lijiang.entity.cresponse;

import java.io.Serializable;

public class rightCheckResponse implements Serializable {


    /**
     * productName : string
     * passPersonSum : string
     */

    public String productName;
    public String passPersonSum;
}
