/*
 * Opens screens either by class with a plain Intent or by route path through ARouter, copying an
 * optional Bundle into the extras.
 */
package com.tormeria.commponent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter

object Navigator {

    @JvmOverloads
    fun start(
        context: Context, clazz: Class<*>,
        bundle: Bundle? = null, requestCode: Int = -1,
        isSingle: Boolean = false
    ) {
        // Only an Activity can start for a result; other contexts have no task of their own and
        // need FLAG_ACTIVITY_NEW_TASK.
        if (context is Activity) {
            val intent = Intent(context, clazz)
            bundle?.let { intent.putExtras(it) }
            // This clears the current task, so the target starts as its only activity.
            if (isSingle) {
                // 使用 FLAG_ACTIVITY_CLEAR_TASK 时，必须使用 FLAG_ACTIVITY_NEW_TASK
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivityForResult(intent, requestCode)
        } else {
            val intent = Intent(context, clazz)
            bundle?.let { intent.putExtras(it) }
            // isSingle and requestCode are ignored on this path.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    fun start(
        context: Context, path: String, bundle: Bundle? = null
    ) {
        val postcard = ARouter.getInstance().build(path)
        postcard.with(bundle)
        postcard.navigation(context)
    }
}
