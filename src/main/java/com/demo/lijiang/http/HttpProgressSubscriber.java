/*
 * Wraps an HTTP request's RxJava stream so a progress dialog is shown while it runs and results
 * and errors are passed to a listener. onStart posts what-code 1 to the dialog handler, and
 * onCompleted or onError post what-code 2 and then drop the handler. Errors are turned into a
 * message string before they reach the listener. The handler is given this subscriber as its
 * cancel listener, so cancelling the dialog can call onCancelProgress, which unsubscribes and so
 * ends the request.
 */
package com.demo.lijiang.http;

import android.content.Context;

import com.demo.lijiang.http.constants.ConstantExceptionString;
import com.demo.lijiang.http.exception.HttpException;
import com.demo.lijiang.http.i_http.HttpProgressCancelListener;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

/**
 * 网络连接 观察者
 */
public class HttpProgressSubscriber<T> extends Subscriber<T> implements HttpProgressCancelListener {
    private HttpSubscriberOnNextListener mHttpSubscriberOnNextListener;
    private HttpProgressDialogHandler mHttpProgressDialogHandler;
    private Context mContext;

    public HttpProgressSubscriber(HttpSubscriberOnNextListener onNextListener, Context context, boolean showProgress) {
        this.mHttpSubscriberOnNextListener = onNextListener;
        this.mContext = context;
        // Passes this subscriber in as the cancel listener, which is how the handler can reach
        // onCancelProgress.
        mHttpProgressDialogHandler = new HttpProgressDialogHandler(mContext, this, true, showProgress);
    }

    /**
     * 显示Dialog
     */
    private void showProgressDialog() {
        if (mHttpProgressDialogHandler != null) {
            // Code 1 must match the handler's show case, just as code 2 below must match its hide
            // case.
            mHttpProgressDialogHandler.obtainMessage(1).sendToTarget();
        }
    }

    /**
     * 隐藏Dialog
     */
    private void dismissProgressDialog() {
        if (mHttpProgressDialogHandler != null) {
            mHttpProgressDialogHandler.obtainMessage(2).sendToTarget();
            // Clearing the handler makes any later dismiss a no-op, so only one hide message is
            // ever posted; after this, showProgressDialog does nothing either.
            mHttpProgressDialogHandler = null;
        }
    }

    /**
     * 开始
     */
    @Override
    public void onStart() {
        showProgressDialog();
    }

    /**
     * 完成
     */
    @Override
    public void onCompleted() {
        dismissProgressDialog();
    }

    /**
     * 错误
     *
     * @param e 请求过程中出现的异常
     */
    @Override
    public void onError(Throwable e) {
        // A timeout and a refused connection both give the listener the same "network interrupted,
        // check your network" text.
        if (e instanceof SocketTimeoutException) {
            if (mHttpSubscriberOnNextListener != null) {
                mHttpSubscriberOnNextListener.onError("网络中断，请检查您的网络状态");
            }
        } else if (e instanceof ConnectException) {
            if (mHttpSubscriberOnNextListener != null) {
                mHttpSubscriberOnNextListener.onError("网络中断，请检查您的网络状态");
            }
        //接口错误
        } else if (e instanceof HttpException) {
            if (mHttpSubscriberOnNextListener != null) {
                // Only error codes "1", "2" and "3" forward the exception's message; an
                // HttpException with any other code sends no error callback, though the dialog is
                // still dismissed below.
                if (ConstantExceptionString.CONSTANT_EXCEPTION_ONE.equals(((HttpException) e).getErrCode())) {
                    mHttpSubscriberOnNextListener.onError(((HttpException) e).getMessage());
                } else if (ConstantExceptionString.CONSTANT_EXCEPTION_tWO.equals(((HttpException) e).getErrCode())) {
                    mHttpSubscriberOnNextListener.onError(((HttpException) e).getMessage());
                } else if (ConstantExceptionString.CONSTANT_EXCEPTION_THREE.equals(((HttpException) e).getErrCode())) {
                    mHttpSubscriberOnNextListener.onError(((HttpException) e).getMessage());
                }
            }
        } else {
            if (mHttpSubscriberOnNextListener != null) {
                // Any other throwable forwards its own message, which may be null.
                mHttpSubscriberOnNextListener.onError(e.getMessage());
            }
        }
        // Runs after the listener is told, on every error path, including when the listener is
        // null.
        dismissProgressDialog();
    }

    @Override
    public void onNext(T t) {
        if (mHttpSubscriberOnNextListener != null) {
            mHttpSubscriberOnNextListener.onNext(t);
        }
    }

    /**
     * 取消ProgressDialog的时候，取消对observable的订阅，同时也取消了http请求
     */
    @Override
    public void onCancelProgress() {
        // The guard skips a second unsubscribe when the stream has already ended or been
        // cancelled.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }
}
