package com.tormeria.common.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormeria.common.SingleLiveEvent
import com.tormeria.common.log.LogUtils
import com.tormeria.common.network.BaseResult
import com.tormeria.common.temp.ExceptionHandle
import com.tormeria.common.temp.Message
import com.tormeria.common.temp.ResponseThrowable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * describe：ViewModel基类，BaseActivity/BaseFragment 观察 defUI 的事件
 */
open class BaseViewModel : ViewModel(), LifecycleObserver {

    protected val TAG: String = javaClass.simpleName

    val defUI: UIChange by lazy { UIChange() }

    /**
     * Runs block on the main thread in viewModelScope. An exception it throws is logged, not
     * rethrown.
     */
    fun launchGo(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch {
        try {
            block()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            LogUtils.e(TAG, "launchGo error: " + ExceptionHandle.handleException(e).errMsg)
        }
    }

    /**
     * Runs block on an IO thread in viewModelScope.
     */
    fun launchIO(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(Dispatchers.IO) {
        block()
    }

    /**
     * Runs the request block on an IO thread and then, on the main thread, hands the data of a
     * successful result (BaseResult.isSuccess) to success, or a ResponseThrowable to error: the
     * server's code and msg for a refused request, or ExceptionHandle's for a thrown one.
     * complete runs last either way.
     *
     * @param showLoading   shows the loading dialog (defUI.showDialog) until the request ends
     * @param isShowError   also posts the error message to defUI.toastEvent
     * @param onResponse    another name for success; by default it is success
     * @param isNeedMsg     another name for isShowError; by default it is isShowError
     */
    fun <T> launchOnlyResult(
        block: suspend CoroutineScope.() -> BaseResult<T>,
        success: (T) -> Unit = {},
        error: (ResponseThrowable) -> Unit = {},
        complete: () -> Unit = {},
        showLoading: Boolean = false,
        isShowError: Boolean = false,
        onResponse: (T) -> Unit = success,
        isNeedMsg: Boolean = isShowError
    ): Job {
        if (showLoading) {
            defUI.showDialog.call()
        }
        return viewModelScope.launch {
            val result: BaseResult<T>? = try {
                withContext(Dispatchers.IO) { block() }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                onFail(ExceptionHandle.handleException(e), error, isNeedMsg)
                null
            }
            if (result != null) {
                if (result.isSuccess) {
                    onResponse(result.data)
                } else {
                    onFail(ResponseThrowable(result.code, result.msg ?: ""), error, isNeedMsg)
                }
            }
            if (showLoading) {
                defUI.dismissDialog.call()
            }
            complete()
        }
    }

    private fun onFail(e: ResponseThrowable, error: (ResponseThrowable) -> Unit, showMsg: Boolean) {
        LogUtils.e(TAG, "request failed: ${e.code}:${e.errMsg}")
        if (showMsg) {
            defUI.toastEvent.postValue(e.errMsg)
        }
        error(e)
    }

    /**
     * UI事件
     */
    inner class UIChange {
        val showDialog by lazy { SingleLiveEvent<String>() }
        val dismissDialog by lazy { SingleLiveEvent<Void>() }
        val toastEvent by lazy { SingleLiveEvent<String>() }
        val msgEvent by lazy { SingleLiveEvent<Message>() }
    }
}
