/*
 * Holds a code, a data string and a message as public String fields, with no accessors.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;

public class NoReadMessageResponse implements Serializable {


    public String code;
    public String data;
    public String message;
}
