package com.demo.lijiang.http;

import java.io.Serializable;

/**
 * 最外层数据格式为 code / msg / data / success 的标准返回数据
 * HttpInterceptor reads code, msg and success; HttpSubscribe.HttpCodeFuncData unwraps data.
 */
public class HttpCodeData<T> implements Serializable {

    /**
     * The code is text, not a number, so comparisons must be done on strings.
     */
    private String code;        //返回码，HttpInterceptor 用 contains 判断
    private String msg;         //提示信息
    /**
     * This is null when the body has no data field, even if success is true.
     */
    private T data;             //数据
    /**
     * A primitive, so a reply without a success field reads as false.
     */
    private boolean success;    //是否成功

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
