/*
 * Initializes Umeng analytics with the channel taken from the app's CHANNEL meta-data. After
 * privacy consent it does a full init with automatic page collection and process events; otherwise
 * it only pre-initializes.
 */
package com.tormeria.da.tool

import android.content.Context
import com.blankj.utilcode.util.MetaDataUtils
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.tormeria.common.log.LogUtils

/**
 * 友盟统计
 */
object UmConfig {
    fun initUmConfig(context: Context, isAgree: Boolean) {
        val channel = MetaDataUtils.getMetaDataInApp("CHANNEL")
        if (isAgree) {
            LogUtils.e("用户已经同意隐私政策")
            UMConfigure.init(context, "YOUR_UMENG_APP_KEY", channel, UMConfigure.DEVICE_TYPE_PHONE, "")
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
            UMConfigure.setProcessEvent(true)
        } else {
            LogUtils.e("用户没有同意隐私政策")
            UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", channel)
        }
    }
}
