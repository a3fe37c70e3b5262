/*
 * String codes for data, weather and air responses, kept as text rather than numbers.
 */
package com.demo.lijiang.http.constants;

public class ConstantHttpString {
    //接口错误分类
    public static final String Code_Data = "1";//代表data数据
    public static final String Code_Weather = "2";//天气
    public static final String Code_Air = "3";//空气
}
