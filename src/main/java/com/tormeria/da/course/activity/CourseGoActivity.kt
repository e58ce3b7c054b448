/*
 * Shows a countdown screen before training starts. The background is a blurred frame taken from
 * the first action's video, read from the proxy cache when available and otherwise from the
 * network. initViews plays a sound, tells CourseBizManager the countdown has started, and runs a
 * 3, 2, 1, GO animation. When GO finishes, the activity opens TrainActivity with the same bean and
 * id and closes itself. Back presses are ignored while the countdown runs.
 */
package com.tormeria.da.course.activity

import android.animation.Animator
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.UriUtils
import com.danikula.videocache.HttpProxyCacheServer
import com.tormeria.common.base.BaseActivity
import com.tormeria.common.base.NoViewModel
import com.tormeria.common.network.entity.course.CourseDetailBean
import com.tormeria.da.R
import com.tormeria.da.course.CourseBizManager
import com.tormeria.da.databinding.ActivityCourseGoBinding
import com.tormeria.da.manager.ProxyVideoCacheManager
import com.tormeria.da.util.BitmapUtils
import java.io.File

class CourseGoActivity : BaseActivity<NoViewModel, ActivityCourseGoBinding>() {
    private val mProxy: HttpProxyCacheServer? by lazy {
        ProxyVideoCacheManager.getProxy(this)
    }
    private val courseDetailBean by lazy {
        intent.getSerializableExtra("data") as CourseDetailBean
    }

    private val courseId by lazy {
        intent.getIntExtra("id", 0)
    }

    private val mediaPlayer by lazy {
        MediaPlayer.create(this, R.raw.go)
    }

    override fun initViews() {
        // Index 0 throws if courseActionVOList is empty.
        val courseActionVO = courseDetailBean.courseActionVOList[0]

        //获取缓存路径
        val mp4File: File? = mProxy?.let {
            // A File is obtained only when the proxy exists and already holds this video. In every
            // other case the value is null.
            if (it.isCached(courseActionVO.video)) UriUtils.uri2File(Uri.parse(it.getProxyUrl(courseActionVO.video))) else null
        }
        val bit = if (mp4File == null) {
            // With no proxy, null is passed in place of a URL. With a proxy, the proxy URL is used
            // so the fetched data can go through the cache.
            BitmapUtils.getNetVideoBitmap(mProxy?.getProxyUrl(courseActionVO.video))
        } else {
            BitmapUtils.getLocalVideoBitmap(mp4File.absolutePath)
        }
        bit?.let {
            // The frame is blurred with radius 25 before it is shown. If no frame could be read,
            // the background is left unchanged.
            val bmp = ImageUtils.stackBlur(bit, 25)
            mBinding.bgImageView.setImageBitmap(bmp)
        }
        mediaPlayer.start()
        CourseBizManager.getInstance().sendTrainPlanStatus(CourseBizManager.TYPE_COUNTDOWN_START)
        startCountDownAnim(3, 1f)
    }

    override fun onDestroy() {
        // The player is released here, and the animation is cancelled next. onAnimationEnd also
        // checks isDestroyed, so no new step starts after destruction.
        mediaPlayer.reset()
        mediaPlayer.release()
        mBinding.tvRolling1.animate().cancel()
        super.onDestroy()
    }

    override fun onBackPressed() {
        //不允许返回
    }

    /**
     * Each number fades in (alpha 1), then fades out (alpha 0). The end listener alternates
     * between the two calls. Starting from (3,1f), the order is: 3 in, 3 out, 2 in, 2 out, 1 in, 1
     * out, then GO (count 0) in, after which navigation happens. Each step takes 500ms.
     */
    fun startCountDownAnim(count: Int, alpha: Float) {
        mBinding.tvRolling1.text = if (count > 0) count.toString() else "GO"
        mBinding.tvRolling1.animate()
            .alpha(alpha).scaleX(alpha).scaleY(alpha).setDuration(500).setStartDelay(0).setListener(object :
                Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    if (isDestroyed) return
                    if (alpha==1f) {
                        if (count==0 && !isDestroyed){
                            // The shrink of the root is started, but toTrainActivity runs at once
                            // without waiting for it to end.
                            mBinding.countdownRoot.animate().alpha(0f).translationX(-1f).scaleX(0f).scaleY(0f).setDuration(500).start()
                            toTrainActivity()
                        }else{
                            startCountDownAnim(count,0f)
                        }
                    }else{
                        startCountDownAnim(count-1,1f)
                    }
                }

                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
            })?.start()
    }

    fun toTrainActivity() {
        startActivity(
            Intent(this, TrainActivity::class.java)
                .putExtra("data", courseDetailBean)
                .putExtra("id", courseId)
        )
        // A fade replaces the default transition. finish() then removes the countdown so that back
        // from training cannot return to it.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }


}
