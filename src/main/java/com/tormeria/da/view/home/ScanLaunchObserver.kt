/*
 * RxJava observer for the help-QR lookup. onNext branches on the result's success flag and onError
 * handles failed requests. The subscription callbacks are empty, so the Disposable is not kept and
 * the stream cannot be cancelled from here. The fragment supplies the log tag, the activity and
 * the page title.
 */
package com.tormeria.da.view.home

import android.util.Log
import com.tormeria.common.network.BaseResult
import com.tormeria.common.network.entity.other.DeviceHelpQrInformation
import com.tormeria.common.utils.ToastUtils
import com.tormeria.da.R
import com.tormeria.da.h5.WebActivity
import com.tormeria.da.util.StringUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 帮助扫码（[HomePageFragment.scanLaunch]）结果订阅；成功时直接用 [WebActivity]
 * 打开服务端下发的帮助页。
 *
 * 接口返回失败时 toast 服务端 msg；请求出错时 toast 1026_1。
 */
class ScanLaunchObserver(private val fragment: HomePageFragment) :
    Observer<BaseResult<DeviceHelpQrInformation>> {

    override fun onComplete() {}

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(result: BaseResult<DeviceHelpQrInformation>) {
        Log.d(fragment.TAG, "deviceHelpQrModel: $result")
        if (!result.isSuccess()) {
            ToastUtils.showToast(result.msg)
        } else {
            // On success the page title is the app_help string and the URL is the payload's
            // content field.
            WebActivity.openByUrl(
                fragment.activity,
                fragment.getString(R.string.app_help),
                result.data().content
            )
        }
    }

    override fun onError(e: Throwable) {
        ToastUtils.showToast(StringUtils.getString(R.string.tip_1026_1))
        e.printStackTrace()
    }
}
