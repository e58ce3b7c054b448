/*
 * Implements MainService and leaves init to the interface's default.
 */
package com.tormeria.da

import android.content.Context
import com.tormeria.commponent.module.main.MainService

class MainServiceImpl : MainService {
    override fun init(context: Context?) {
        super.init(context)
    }
}
