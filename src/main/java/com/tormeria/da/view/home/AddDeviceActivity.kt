package com.tormeria.da.view.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tormeria.da.view.dialog.AddDeviceBizDialog

/**
 * 添加设备页：承载搜索/绑定设备弹窗，弹窗关闭后页面随之结束。
 */
class AddDeviceActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, AddDeviceActivity::class.java)
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AddDeviceBizDialog.openCommon(this, this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The dialog holds the focus while it shows; focus coming back means it was closed.
        if (hasFocus && !AddDeviceBizDialog.hasShowing()) {
            finish()
        }
    }
}
