/*
 * Base class with a helper that runs an observable on a new thread and delivers results on the
 * Android main thread, plus Func1 mappers that unwrap response wrappers before they reach a
 * subscriber.
 */
package com.demo.lijiang.http;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Retrofit 2.0数据接收过滤配置类
 */
public class HttpSubscribe {

    /**
     * 线程正常切换服务
     */
    public <T> void toSubscribeMainThread(Observable<T> observable, Subscriber<T> subscriber) {
        observable
                .subscribeOn(Schedulers.newThread())//在新线程进行http请求，不会阻塞UI线程
                .unsubscribeOn(Schedulers.newThread())//取消订阅在新的线程中
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更新UI
                .subscribe(subscriber);//添加订阅
    }

    /**
     * These mappers are inner classes that aren't static, so each one needs an HttpSubscribe
     * instance to be created.
     */
    public class HttpStatusFuncData<T> implements Func1<HttpStatusData<T>, T> {
        @Override
        public T call(HttpStatusData<T> httpData) {
            // Returns only the first list element; an empty list throws IndexOutOfBoundsException,
            // and a null list throws NullPointerException.
            return httpData.getData().get(0);
        }
    }

    public class HttpCodeFuncData<T> implements Func1<HttpCodeData<T>, T> {
        @Override
        public T call(HttpCodeData<T> httpData) {
            return httpData.getData();
        }
    }
    /**
     * Passes the value through unchanged, for responses that need no unwrapping.
     */
    public class HttpCodeFuncDataALL<T> implements Func1<T, T> {
        @Override
        public T call(T httpData) {
            return httpData;
        }
    }
}
