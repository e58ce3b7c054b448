/*
 * Runs a callback on the Android main thread, either once after a delay or repeatedly at a fixed
 * period, with both times in milliseconds. Both methods store their subscription in the single
 * mDisposable field, so cancel() stops only the most recently started one.
 */
package com.tormeria.da.util;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RxTimerUtil {

    private Disposable mDisposable;

    public void timer(long milliseconds, final RxAction rxAction) {
        Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    // Holds this timer's own subscription so onComplete can tell whether
                    // mDisposable still belongs to it.
                    private Disposable mSelf;

                    @Override
                    public void onSubscribe(Disposable d) {
                        mSelf = d;
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (rxAction != null) {
                            rxAction.action(aLong);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike onComplete, this cancels whatever mDisposable currently holds.
                        cancel();
                    }

                    @Override
                    public void onComplete() {
                        // Disposes only if no newer timer or interval has replaced mDisposable in
                        // the meantime; otherwise cancel() would stop that newer subscription.
                        if (mDisposable == mSelf) {
                            cancel();
                        }
                    }

                });

    }

    public void interval(long initialDelay, long period, final RxAction rxAction) {
        Observable.interval(initialDelay, period, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Receives the tick count, which is 0 for the first tick after
                        // initialDelay and goes up by one each period.
                        if (rxAction != null) {
                            rxAction.action(aLong);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Does nothing when nothing has been started or when the last subscription is already
     * disposed.
     */
    public void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    public interface RxAction {
        void action(long number);
    }

}
