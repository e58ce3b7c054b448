package com.tormeria.common.temp

import com.tormeria.common.log.LogUtils
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

object TaskUtils {

    private const val TAG = "TaskUtils"

    /**
     * Runs the work on an IO thread; every value it emits is handed to result on the main thread.
     * An exception in either step is logged.
     */
    @JvmStatic
    fun <T> execute(work: ObservableOnSubscribe<T>, result: Consumer<T>) {
        Observable.create(work)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result, Consumer { LogUtils.e(TAG, "execute error: " + it.message) })
    }
}
