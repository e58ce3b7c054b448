package com.tormeria.commponent.module.main

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The app module's service, looked up under MAIN_SERVICE.
 */
interface MainService : IProvider {
    /**
     * ARouter calls this once, when the provider is first created. Nothing to set up by default.
     */
    override fun init(context: Context?) {
    }
}
