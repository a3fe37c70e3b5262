/*
 * Adapts an RxJava subscriber to the app's HTTP callbacks: each value from onNext goes to the
 * subclass's onSucc, while onError turns the failure into one text message for the listener given
 * at construction, and completion does nothing.
 */
package com.demo.lijiang.http;

import com.demo.lijiang.http.constants.ConstantExceptionString;
import com.demo.lijiang.http.exception.HttpException;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

public abstract class BaseRxSubscriber<T> extends Subscriber<T> {

    /**
     * 用于回调onError方法
     */
    private HttpSubscriberOnNextListener mHttpSubscriberOnNextListener;

    public BaseRxSubscriber(HttpSubscriberOnNextListener onNextListener) {
        this.mHttpSubscriberOnNextListener = onNextListener;
    }

    @Override
    public void onError(final Throwable e) {
        // Timeouts and refused connections both get the same fixed text asking the user to check
        // the network, not the exception's own message.
        if (e instanceof SocketTimeoutException) {//网络超时
            if (mHttpSubscriberOnNextListener != null) {
                mHttpSubscriberOnNextListener.onError("网络中断，请检查您的网络状态");
            }
        } else if (e instanceof ConnectException) {//网络中断
            if (mHttpSubscriberOnNextListener != null) {
                mHttpSubscriberOnNextListener.onError("网络中断，请检查您的网络状态");
            }
        } else if (e instanceof HttpException) {
            if (mHttpSubscriberOnNextListener != null) {
                // Only the three known error codes pass the HttpException message on; any other
                // code, like a null listener, ends with no callback at all.
                if (ConstantExceptionString.CONSTANT_EXCEPTION_ONE.equals(((HttpException) e).getErrCode())) {
                    mHttpSubscriberOnNextListener.onError(((HttpException) e).getMessage());
                } else if (ConstantExceptionString.CONSTANT_EXCEPTION_tWO.equals(((HttpException) e).getErrCode())) {//服务器请求超时
                    mHttpSubscriberOnNextListener.onError(((HttpException) e).getMessage());
                } else if (ConstantExceptionString.CONSTANT_EXCEPTION_THREE.equals(((HttpException) e).getErrCode())) {//服务器请求失败
                    mHttpSubscriberOnNextListener.onError(((HttpException) e).getMessage());
                }
            }
        } else {
            // Any other throwable passes its raw message, which may be null.
            if (mHttpSubscriberOnNextListener != null) {
                mHttpSubscriberOnNextListener.onError(e.getMessage());
            }
        }
    }

    /**
     * Left empty, so a stream that completes without a value triggers neither onSucc nor the
     * listener.
     */
    @Override
    public void onCompleted() {

    }


    @Override
    public void onNext(T t) {
        onSucc(t);
    }

    public abstract void onSucc(T t);
}
