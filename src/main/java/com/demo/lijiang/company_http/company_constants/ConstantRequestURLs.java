package com.demo.lijiang.company_http.company_constants;

/**
 * 企业端接口地址
 */
public class ConstantRequestURLs {
    /**
     * Company host for requests carrying the header urlname: test1 (see HttpInterceptor).
     */
    public static String BASE_URL = "https://company.example/";
}
