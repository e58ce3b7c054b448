package com.tormeria.common.network;

import com.tormeria.common.log.LogUtils;
import com.tormeria.common.temp.ExceptionHandle;
import com.tormeria.common.temp.ResponseThrowable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a BaseResult request: a successful result's data goes to onSuccess; a refused
 * result's code and msg, or a thrown error mapped by ExceptionHandle, go to onFail.
 */
public class BaseObserver<T> implements Observer<BaseResult<T>> {

    private static final String TAG = "BaseObserver";

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResult<T> result) {
        if (result.isSuccess()) {
            onSuccess(result.getData());
        } else {
            onFail(result.getCode(), result.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        ResponseThrowable throwable = ExceptionHandle.handleException(e);
        onFail(throwable.getCode(), throwable.getErrMsg());
    }

    @Override
    public void onComplete() {
    }

    public void onSuccess(T t) {
    }

    public void onFail(int code, String msg) {
        LogUtils.e(TAG, "onFail: code = " + code + ", msg = " + msg);
    }
}
