/*
 * Holds one static base URL for the activity web pages; it isn't final, so any code may change it.
 */
package com.demo.lijiang.http.constants;

/**
 * game活动专用
 */
public class ActivityWebUrl {
    public static String BASE_URL = "https://mall-web.example/";//外网接口
}
