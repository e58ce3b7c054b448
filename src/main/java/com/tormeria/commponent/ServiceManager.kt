/*
 * Looks up an ARouter provider by route path and casts it unchecked to the caller's type.
 */
package com.tormeria.commponent

import com.alibaba.android.arouter.launcher.ARouter

object ServiceManager {
    fun <T> getService(servicePath: String): T {
        return ARouter.getInstance().build(servicePath).navigation() as T
    }
}
