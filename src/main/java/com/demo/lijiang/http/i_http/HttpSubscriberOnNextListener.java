package com.demo.lijiang.http.i_http;

/**
 * on：  http请求回调监听器
 */
public interface HttpSubscriberOnNextListener <T>{
    /**
     * 请求结果成功
     * @param bean
     */
    void onNext(T bean);

    /**
     * 请求结果失败
     * @param s
     */
    void onError(String s);
}
