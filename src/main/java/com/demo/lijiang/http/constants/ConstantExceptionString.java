/*
 * Error codes that HttpProgressSubscriber.onError compares with an HttpException's code; they
 * aren't final, so they can be reassigned at runtime.
 */
package com.demo.lijiang.http.constants;

public class ConstantExceptionString {
    //错误信息分类
    public static String CONSTANT_EXCEPTION_ONE = "1";//请求超时

    public static String CONSTANT_EXCEPTION_tWO = "2";//错误页面

    public static String CONSTANT_EXCEPTION_THREE = "3";//提示错误的信息
}
