/*
 * Base Observer for network calls that return a BaseBean. onNext first lets HttpCommonMethod act
 * on the numeric code and stops if it returns true. Otherwise it passes beans whose code equals
 * Contacts.RETURN_CODE to the subclass's onNextImpl and sends the rest to onError(T), which shows
 * the server's message. Transport failures arrive at onError(Throwable), which picks a toast by
 * exception type unless the error is an ApiException. Both error paths end in the empty onError()
 * hook that subclasses may override.
 */
package com.obtaren.yinji.net;

import com.google.gson.JsonSyntaxException;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.Comment.HttpCommonMethod;
import com.obtaren.yinji.MyApplication;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

/**
 * Description: <订阅者><br>
 */
public abstract class ApiSubscriber<T extends BaseBean> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Deprecated
    @Override
    public void onNext(@io.reactivex.annotations.NonNull T baseBean) {
        // The code is parsed with Integer.valueOf outside the try, so a parse failure here is not
        // caught by the catch below.
        if (HttpCommonMethod.getHttpReturnLogin(Integer.valueOf(baseBean.getCode()), MyApplication.getInstance()))
            return;
        try {
            if (baseBean.getCode().equals(Contacts.RETURN_CODE)) {
                onNextImpl(baseBean);
            } else {
                onError(baseBean);
            }
        } catch (Exception e) {
            // Exceptions thrown inside onNextImpl also land here, so they show the parse toast and
            // never reach onError(Throwable) or the onError() hook.
            e.printStackTrace();
            ToastUtils.showShort("返回数据解析异常");
        }
    }

    protected abstract void onNextImpl(T baseBean);

    //提供给子类调用
    protected void onError(T baseBean) {
        onError();
        ToastUtils.showShort(baseBean.getMessage());
    }

    @Override
    public void onError(Throwable e) {
        if (!(e instanceof ApiException)) {
            if ((e instanceof ConnectException || e instanceof UnknownHostException)) {
                ToastUtils.showShort("网络异常，请检查网络");
            } else if ((e instanceof TimeoutException || e instanceof SocketTimeoutException)) {
                ToastUtils.showShort("网络不畅，请稍后再试！");
            } else if (e instanceof JsonSyntaxException) {
                ToastUtils.showShort("数据解析异常");
            } else {
                ToastUtils.showShort("服务端错误");
            }
        }
        e.printStackTrace();
        onError();
    }

    //给子类使用的
    protected void onError() {

    }

    @Override
    public void onComplete() {

    }
}
