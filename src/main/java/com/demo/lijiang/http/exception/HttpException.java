package com.demo.lijiang.http.exception;

import java.io.IOException;

/**
 * 接口请求异常。errCode is one of the ConstantExceptionString categories ("1" 无网络, "2" 超时/解析,
 * "3" 服务器返回的提示信息). It is an IOException because HttpInterceptor throws it from intercept.
 */
public class HttpException extends IOException {

    private String errCode;

    /**
     * errCode is kept apart from the message so callers can branch without parsing the text.
     */
    public HttpException(String errCode, String message) {
        super(message);
        this.errCode = errCode;
    }

    public String getErrCode() {
        return errCode;
    }
}
