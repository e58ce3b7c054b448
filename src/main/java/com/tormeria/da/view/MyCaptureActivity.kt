/*
 * Shows a camera scan screen that hands the first decoded code back to the caller under
 * SCAN_RESULT with RESULT_OK, and lets the user pick a gallery image to decode instead. initViews
 * sizes a square box centred on the screen, builds the RemoteView with it, adds the view into rim
 * and registers the result callback. The activity's lifecycle overrides pass each step on to that
 * view once it exists. A gallery pick goes through the `launch` launcher, which decodes the chosen
 * bitmap in photo mode and returns its result the same way.
 */
package com.tormeria.da.view

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout

import androidx.activity.result.contract.ActivityResultContracts

import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.tormeria.common.base.BaseActivity
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.utils.ToastUtils
import com.tormeria.da.databinding.ActivityScanCaptureBinding

import java.io.IOException

/**
 * 自定义扫码界面(支持相册图片识别)
 */
class MyCaptureActivity : BaseActivity<BaseViewModel, ActivityScanCaptureBinding>() {
    /**
     * Set in initViews and null until then, which is why each lifecycle override checks it first.
     */
    var remoteView: RemoteView? = null // 扫码框
    var mScreenWidth = 0
    var mScreenHeight = 0
    private val SCAN_FRAME_SIZE = 240

    override fun initViews() {
        getMBinding().tvTitle.text = intent.getStringExtra("title")
        val density = resources.displayMetrics.density
        mScreenWidth = resources.displayMetrics.widthPixels
        mScreenHeight = resources.displayMetrics.heightPixels
        // Converts the frame side from dp to pixels; at density 3.0, 240 dp becomes 720 px.
        val scanFrameSize = (SCAN_FRAME_SIZE * density).toInt()
        val rect = Rect()
        // Centres the box on the screen: on a 1080x2340 screen with a 720 px frame, left=180,
        // right=900, top=810 and bottom=1530.
        rect.left = mScreenWidth / 2 - scanFrameSize / 2
        rect.right = mScreenWidth / 2 + scanFrameSize / 2
        rect.top = mScreenHeight / 2 - scanFrameSize / 2
        rect.bottom = mScreenHeight / 2 + scanFrameSize / 2
        remoteView = RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(0).build()
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        getMBinding().rim.addView(remoteView, params)
        // Starts the view's own lifecycle with no saved state; the later steps come from this
        // activity's overrides.
        remoteView?.onCreate(null)
        remoteView?.setOnResultCallback { result ->
            //判断是否识别到结果
            if (result != null && result.isNotEmpty() && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                Log.i(TAG, "扫描结果： " + result[0].getShowResult())
                val intent = Intent()
                // The caller receives the raw original value, while the display form is only
                // logged.
                intent.putExtra("SCAN_RESULT", result[0].getOriginalValue())
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        //初始化动画
        initAnimation()
        //设置返回按钮的逻辑
        setBackOperation()
        //设置相册扫码的逻辑
        setPictureScanOperation()
    }

    /**
     * 初始化动画
     */
    private fun initAnimation() {
        // Moves the scan line from the top (0) to the bottom (1.0) of its parent while its
        // horizontal position stays fixed.
        val mAnimation = TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1.0f)
        mAnimation.setDuration(1000)
        // A count of -1 repeats forever, RESTART sends the line back to the top on each cycle, and
        // the linear interpolator keeps its speed constant.
        mAnimation.setRepeatCount(-1)
        mAnimation.setRepeatMode(Animation.RESTART)
        mAnimation.setInterpolator(LinearInterpolator())
        getMBinding().ivLine.setAnimation(mAnimation)
    }

    /**
     * 相册识码操作
     */
    private fun setPictureScanOperation() {
        getMBinding().imgBtn.setOnClickListener {
            val photoIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            //相册数据类型为图片
            photoIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            // The launcher is a property set when the activity is constructed, so it is registered
            // before the activity starts, as registerForActivityResult requires.
            launch.launch(photoIntent)
        }
    }

    /**
     * 相册选图结果回调
     */
    private val launch = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { it ->
        if (it.resultCode == RESULT_OK) {
            val photo: Bitmap
            try {
                // Runs only when the pick returned RESULT_OK; a cancelled pick never reaches this
                // point.
                photo = MediaStore.Images.Media.getBitmap(this.contentResolver, it.data?.data)
                // 获取照片中的二维码
                HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create().let {
                    // Decodes the still image in photo mode; a null or empty array, or an empty
                    // value, leaves the screen open and shows no message.
                    val result = ScanUtil.decodeWithBitmap(this, photo, it)
                    if (result != null && result.isNotEmpty() && result[0] != null) {
                        val scanResult = result[0]
                        if (!TextUtils.isEmpty(scanResult.getOriginalValue())) {
                            val intent = Intent()
                            intent.putExtra("SCAN_RESULT", result[0].getOriginalValue())
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // Only an IOException while loading the image leads to this toast; a picture that
                // loads but holds no code shows nothing.
                ToastUtils.showToast("扫码页面的未找到二维码")
            }
        }
    }

    /**
     * 返回操作
     */
    private fun setBackOperation() {
        getMBinding().backImg.setOnClickListener {
            if (remoteView != null && remoteView!!.isActivated) {
                remoteView?.onDestroy()
            }
            finish()
        }
    }

    /**
     * Each lifecycle override below calls the superclass first and then passes the same step on to
     * the scan view.
     */
    override fun onStart() {
        super.onStart()
        if (null != remoteView) {
            remoteView?.onStart()
        }
    }

    override fun onResume() {
        super.onResume()
        if (null != remoteView) {
            remoteView?.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (null != remoteView) {
            remoteView?.onPause()
        }
    }

    override fun onStop() {
        super.onStop()
        if (null != remoteView) {
            remoteView?.onStop()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (null != remoteView) {
            remoteView?.onDestroy()
        }
    }

    // 扫码后退出界面
    private fun backQr(qr: String) {
        if (!TextUtils.isEmpty(qr) && qr.contains("qr.example")) {
            if (qr.contains("WKUserID")) {
                val intent = Intent()
                intent.putExtra("SCAN_RESULT", qr)
                setResult(RESULT_OK, intent)
                finish()
                return
            }
        }
        ToastUtils.showToast("扫码页面的未找到二维码")
    }
}
