/*
 * Wraps a reply as three strings: code, message and data.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;

public class queryUnpaidOrderResponse implements Serializable{

    public String code;
    public String message;
    public String data;
}
