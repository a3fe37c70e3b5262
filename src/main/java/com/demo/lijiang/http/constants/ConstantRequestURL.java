package com.demo.lijiang.http.constants;

/**
 * 接口地址
 */
public class ConstantRequestURL {
    /**
     * Base address of the app's API (Retrofit baseUrl in HttpRetrofit).
     */
    public static String BASE_URL = "https://api.lijiang.example/";//外网接口

    /**
     * Company host for requests carrying the header urlname: test3 (see HttpInterceptor).
     */
    public static String BASE_URLc = "https://company-c.example/";

    /**
     * Server certificate (PEM text) that HttpRetrofit.setCertificates loads. No certificate is
     * shipped, so it is empty and setCertificates only logs its failure.
     */
    public static String CER = "";
}
