/*
 * Starts third-party SDKs at launch, passing the stored privacy-agreement flag to UmConfig, which
 * chooses full or pre-initialization.
 */
package com.tormeria.da.tool

import android.content.Context
import com.tormeria.common.storage.AppConfigManager

/**
 * App启动加载第三方类库顺序
 *
 */
object AppLauncher {
    /**
     * 用户协议
     */
    fun onAgreeStart(context: Context) {
        val config = AppConfigManager.getConfig()
        //友盟统计SDK
        UmConfig.initUmConfig(context, config.isAgreePrivacy)
    }
}
