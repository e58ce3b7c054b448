package com.tormeria.da.view.home

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.tormeria.da.R
import com.tormeria.da.util.StringUtils
import com.tormeria.da.view.MyCaptureActivity

/**
 * 首页扫码入口：打开扫码页，把扫到的 "SCAN_RESULT" 原样交回给启动方；取消扫码则以 RESULT_CANCELED 结束。
 */
class ScanQRActivity : AppCompatActivity() {

    private val captureLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK && result.data != null) {
            setResult(RESULT_OK, Intent().putExtra("SCAN_RESULT", result.data!!.getStringExtra("SCAN_RESULT")))
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a re-creation the capture page is still open and its result arrives through the
        // re-registered launcher.
        if (savedInstanceState == null) {
            val intent = Intent(this, MyCaptureActivity::class.java)
            intent.putExtra("title", StringUtils.getString(R.string.tip_21_0426_06))
            captureLaunch.launch(intent)
        }
    }
}
