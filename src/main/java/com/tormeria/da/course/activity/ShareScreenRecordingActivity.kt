/*
 * Shows a share card for a finished course with a background image, the user, the stats, a QR code
 * for a download link and a playable video, and can turn that screen into a shared recording.
 * Pressing save checks the microphone permission, sets up HBRecorder and asks for screen-capture
 * consent. On consent the video restarts, the buttons hide and recording begins; recording start
 * triggers the heart-rate ticker. Playback completion stops recording, and the recorder's
 * completion callback restores the buttons and shares the file. While playing, progress callbacks
 * rewrite the duration text for timed actions; hbRecorder, mControlWrapper and rxTimerUtil are the
 * state shared across these steps.
 */
package com.tormeria.da.course.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.view.View
import android.view.animation.Animation
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.hbisoft.hbrecorder.HBRecorder
import com.hbisoft.hbrecorder.HBRecorderListener
import com.king.zxing.util.CodeUtils
import com.tormeria.common.base.BaseActivity
import com.tormeria.common.storage.UserDao
import com.tormeria.common.utils.AppPath
import com.tormeria.common.utils.ShareUtils
import com.tormeria.da.R
import com.tormeria.da.course.bean.CourseSportShareBean
import com.tormeria.da.course.model.ShareScreenRecordingViewModel
import com.tormeria.da.course.widget.VideoController
import com.tormeria.da.databinding.ActivityShareScreenRecordingBinding
import com.tormeria.da.util.CommonUtil
import com.tormeria.da.util.ImageUtil
import com.tormeria.da.util.RxTimerUtil
import com.tormeria.da.view.dialog.CommonTipDialog
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView

class ShareScreenRecordingActivity :
    BaseActivity<ShareScreenRecordingViewModel, ActivityShareScreenRecordingBinding>() {
    /**
     * Stays null until the first save; each save replaces it with a fresh recorder, so stop and
     * pause use safe calls.
     */
    private var hbRecorder: HBRecorder? = null

    /**
     * The "bean" extra must be present, because casting null to this non-null type throws on first
     * access in initViews.
     */
    private val bean: CourseSportShareBean by lazy {
        intent?.getSerializableExtra("bean") as CourseSportShareBean
    }

    override fun loadData() {
        // The result comes back through the observer registered in addObserve, not as a return
        // value.
        mViewModel.downloadUrl()
    }

    override fun addObserve() {
        // Each emitted URL redraws the QR code, so a later emission replaces the earlier image.
        mViewModel.getDownloadUrlResult().observe(this) {
            showQrCode(it)
        }
    }

    /**
     * 生成二维码
     */
    private fun showQrCode(url: String) {
        // The 80dp size is converted to pixels, so the bitmap is square at the screen's density.
        val qr = CodeUtils.createQRCode(url, SizeUtils.dp2px(80f))
        mBinding.ivQr.setImageBitmap(qr)
    }

    override fun onPause() {
        super.onPause()
        mBinding.videoView.pause()
    }

    override fun onDestroy() {
        // The player is released before recording stops and the ticker is cancelled, so none of
        // them outlives the activity.
        mBinding.videoView.release()
        stopScreenRecording()
        rxTimerUtil.cancel()
        super.onDestroy()
    }

    /**
     * 初始化录屏插件
     */
    private fun initHBRecorder() {
        hbRecorder = HBRecorder(this, hbRecorderListener).apply {
            // 128000 bps audio at 44100 Hz with non-HD video; the output goes to the train video
            // cache directory, and the notification texts appear while recording runs.
            setAudioBitrate(128000)
            setAudioSamplingRate(44100)
            recordHDVideo(false)
            isAudioEnabled(true)
            setOutputPath(AppPath.getTrainVideoCache())
            setNotificationSmallIcon(R.mipmap.ic_launcher)
            setNotificationTitle(getString(R.string.stop_recording_notification_title))
            setNotificationDescription(getString(R.string.stop_recording_notification_message))
        }
    }

    override fun initViews() {
        ImageUtil.load(mBinding.ivBg, bean.shareImg)
        mBinding.tvTime.text =
            TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm"))
        //头像昵称
        val user = UserDao.getUser()
        ImageUtil.loadImageWithCircleCrop(mBinding.ivHead, user.avatar)
        mBinding.tvUserName.text = user.nickname

        mBinding.btnPlay.setOnClickListener {
            play()
        }
        mBinding.btnBack.setOnClickListener {
            finish()
        }
        mBinding.btnSave.setOnClickListener {
            saveAndShare()
        }
        // Texts are set before the player is wired, so later progress callbacks only overwrite an
        // already filled duration field.
        setSpan()
        initVideoView()
    }

    /**
     * Toggles playback: playing pauses, a completed video replays from the start, and any other
     * state starts.
     */
    private fun play() {
        if (mBinding.videoView.isPlaying) {
            mBinding.videoView.pause()
        } else if (mBinding.videoView.currentPlayState == VideoView.STATE_PLAYBACK_COMPLETED) {
            mBinding.videoView.replay(true)
        } else {
            mBinding.videoView.start()
        }
    }

    /**
     * 设置文字显示
     */
    private fun setSpan() {
        // actionName must contain at least one comma, because list[1] is read; the first part is
        // white and the second orange.
        val list = bean.actionName.split(",")
        SpanUtils.with(mBinding.tvActionName)
            .append(list[0])
            .setForegroundColor(resources.getColor(R.color.color_ffffff))
            .append(list[1])
            .setForegroundColor(resources.getColor(R.color.color_F96623))
            .create()
        // Type 0 treats actionCount as seconds formatted by convertSecond; other types show the
        // raw count, such as 5 giving "5".
        val value =
            if (bean.actionType == 0) CommonUtil.convertSecond(bean.actionCount) else bean.actionCount.toString()
        setSpanWithDuration(value)

        // A zero or negative kcal shows "--"; otherwise the value is truncated, so 12.9 shows
        // "12".
        SpanUtils.with(mBinding.tvKcal)
            .append(if (bean.kcal <= 0.00) "--" else bean.kcal.toInt().toString()).setForegroundColor(
                resources.getColor(R.color.color_333333)
            )
            .append(getString(R.string.course_tip_14))
            .setForegroundColor(
                resources.getColor(R.color.color_999999)
            )
            .setFontSize(10, true)
            .create()

        // A null or non-positive heart rate shows "--" instead of a number.
        val heartRate =
            if (bean.heartRate != null && bean.heartRate!! > 0) bean.heartRate.toString() else "--"
        setSpanWithHeart(heartRate)
    }

    /**
     * Called from setSpan and again on every progress tick, so the label and icon are recomputed
     * each time along with the value.
     */
    private fun setSpanWithDuration(value: String) {
        SpanUtils.with(mBinding.tvDuration)
            .append(value)
            .setForegroundColor(resources.getColor(R.color.color_333333))
            .append(if (bean.actionType == 0) "" else getString(R.string.course_tip_33))
            .setForegroundColor(resources.getColor(R.color.color_999999))
            .setFontSize(10, true)
            .create()
        mBinding.tipDuration.text =
            getString(if (bean.actionType == 0) R.string.home_shichang else R.string.course_tip_34)
        val rcIcon = ContextCompat.getDrawable(
            this,
            if (bean.actionType == 0) R.drawable.ic_duration else R.drawable.ic_course_share_action
        )
        // setCompoundDrawables uses the drawable's bounds, so they must be set here or the icon is
        // not drawn.
        rcIcon!!.setBounds(0, 0, rcIcon.minimumWidth, rcIcon.minimumHeight)
        mBinding.tipDuration.setCompoundDrawables(rcIcon, null, null, null)
    }

    private fun setSpanWithHeart(heartRate: String) {
        SpanUtils.with(mBinding.tvHeart)
            .append(heartRate)
            .setForegroundColor(resources.getColor(R.color.color_333333))
            .append(getString(R.string.course_tip_15))
            .setForegroundColor(resources.getColor(R.color.color_999999))
            .setFontSize(10, true)
            .create()
    }

    /**
     * 初始化视频
     */
    private fun initVideoView() {
        val videoController = VideoController(this)
        videoController.addControlComponent(
            iControlComponent,
            true
        )
        mBinding.videoView.setVideoController(videoController)
        mBinding.videoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
        mBinding.videoView.setUrl(bean.videoUrl)
    }

    /**
     * 设置显示view
     */
    private var mControlWrapper: ControlWrapper? = null
    /**
     * Has no view of its own; it only holds the control wrapper and listens to play state and
     * progress.
     */
    private val iControlComponent: IControlComponent = object : IControlComponent {
        override fun attach(controlWrapper: ControlWrapper) {
            // Stored so the playing state can start progress updates, which drive setProgress.
            mControlWrapper = controlWrapper
        }

        override fun getView(): View? {
            return null
        }

        override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {

        }

        override fun onPlayerStateChanged(playerState: Int) {

        }

        override fun onPlayStateChanged(playState: Int) {
            showViewByState(playState)
        }

        override fun setProgress(duration: Int, position: Int) {
            if (bean.actionType == 0) {
                // For example, position 15000 of duration 60000 gives 25, and an actionCount of
                // 120 then shows 30 seconds; 0/0 yields NaN, so the full count is shown.
                val progress = position.toDouble() / duration * 100
                if (!progress.isNaN()) {
                    setSpanWithDuration(CommonUtil.convertSecond((((bean.actionCount * progress) / 100).toInt())))
                } else {
                    setSpanWithDuration(CommonUtil.convertSecond(bean.actionCount))
                }
            }
        }

        override fun onLockStateChanged(isLocked: Boolean) {

        }
    }

    private fun showViewByState(playState: Int) {
        LogUtils.i(TAG, "onPlayStateChanged: $playState")
        when (playState) {
            // Once prepared, the slogan and action name hide and the stats card shows.
            VideoView.STATE_PREPARED -> {
                mBinding.tvSlogan.visibility = View.INVISIBLE
                mBinding.tvActionName.visibility = View.INVISIBLE
                mBinding.cardView.visibility = View.VISIBLE
            }
            VideoView.STATE_PLAYING -> {
                mControlWrapper?.startProgress()
                mBinding.btnPlay.setImageResource(R.drawable.ic_course_video_pause)
            }
            VideoView.STATE_PAUSED -> {
                mBinding.btnPlay.visibility = View.VISIBLE
                mBinding.btnPlay.setImageResource(R.drawable.ic_course_video_play)
            }
            // Completion restores the idle layout and stops recording, so the recording ends
            // together with the video.
            VideoView.STATE_PLAYBACK_COMPLETED -> {
                mBinding.btnPlay.visibility = View.VISIBLE
                mBinding.btnPlay.setImageResource(R.drawable.ic_course_video_play)
                mBinding.tvSlogan.visibility = View.VISIBLE
                mBinding.tvActionName.visibility = View.VISIBLE
                mBinding.cardView.visibility = View.INVISIBLE
                mBinding.btnPlay.setImageResource(R.drawable.ic_course_video_play)
                stopScreenRecording()
            }
        }
    }

    /**
     * 分享
     */
    private fun saveAndShare() {
        checkPermission()
    }

    private fun checkPermission() {
        // The microphone is needed because the recorder is set to capture audio.
        if (PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
            startScreenRecording()
        } else {
            PermissionUtils.permission(Manifest.permission.RECORD_AUDIO)
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        startScreenRecording()
                    }

                    override fun onDenied() {
                        // A refused permission shows the tip dialog, and the activity finishes
                        // from its callback.
                        CommonTipDialog.showPermissionsTip(this@ShareScreenRecordingActivity) {
                            finish()
                        }
                    }
                })
                .request()
        }
    }

    private fun startScreenRecording() {
        // The recorder is built before the consent screen, so it exists when the consent result
        // arrives.
        initHBRecorder()
        val mediaProjectionManager =
            getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        // The consent result returns through activityResultLauncher, which continues in
        // startScreenRecordingWithCapture.
        activityResultLauncher.launch(mediaProjectionManager.createScreenCaptureIntent())
    }

    /**
     * 开始录屏
     */
    private fun startScreenRecordingWithCapture(resultCode: Int, data: Intent) {
        // After release the view is neither playing nor completed, so the click takes play()'s
        // start branch and the video starts over inside the recording.
        mBinding.videoView.release()
        mBinding.btnPlay.callOnClick()
        // The buttons are hidden so they do not appear in the recorded frames.
        mBinding.btnBack.visibility = View.INVISIBLE
        mBinding.btnPlay.visibility = View.INVISIBLE
        mBinding.btnSave.visibility = View.INVISIBLE
        // Not null here, because startScreenRecording created the recorder before launching
        // consent.
        hbRecorder!!.startScreenRecording(data, resultCode, this)
    }

    /**
     * 暂停录屏
     */
    private fun pauseScreenRecording() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            hbRecorder?.pauseScreenRecording()
        }
    }

    /**
     * 继续录屏
     */
    private fun resumeScreenRecording() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            hbRecorder?.resumeScreenRecording()
        }
    }

    /**
     * 结束录屏
     */
    private fun stopScreenRecording() {
        // Does nothing if recording never started, so onDestroy and completion can both call it.
        hbRecorder?.stopScreenRecording()
    }

    /**
     * 返回选择情况结果
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_CANCELED) {
                // Cancelling the capture consent is handled like a denied permission: a tip is
                // shown, then the activity finishes.
                CommonTipDialog.showPermissionsTip(this@ShareScreenRecordingActivity) {
                    finish()
                }
                return@registerForActivityResult
            }
            // Any other result code goes ahead, and the intent data is expected to be present.
            startScreenRecordingWithCapture(result.resultCode, result.data!!)
        }

    /**
     * 录屏结果监听
     */
    private val hbRecorderListener: HBRecorderListener = object : HBRecorderListener {
        override fun HBRecorderOnStart() {
            LogUtils.i(TAG, "HBRecorderOnStart")
            // The heart-rate ticker runs only while recording, starting when the recorder reports
            // start.
            showHeart()
        }

        override fun HBRecorderOnComplete() {
            LogUtils.i(TAG, "HBRecorderOnComplete")
            rxTimerUtil.cancel()
            // Skips UI work when the activity is finishing, such as when onDestroy stops the
            // recording.
            if (!isFinishing) {
                mBinding.btnBack.visibility = View.VISIBLE
                mBinding.btnPlay.visibility = View.VISIBLE
                mBinding.btnSave.visibility = View.VISIBLE
                LogUtils.i(TAG, "filePath：${hbRecorder?.filePath}")
                // A missing output file shows a failure toast and skips sharing.
                if (!FileUtils.isFileExists(hbRecorder?.filePath)) {
                    ToastUtils.showShort(R.string.course_tip_35)
                    return
                }
                // The file path is handed to the share helper.
                ShareUtils.shareFile(this@ShareScreenRecordingActivity, hbRecorder?.filePath)
            }
        }

        override fun HBRecorderOnError(errorCode: Int, reason: String?) {
            LogUtils.e(TAG, "errorCode${errorCode}reason:$reason")
            rxTimerUtil.cancel()
            if (!isFinishing) {
                mBinding.btnBack.visibility = View.VISIBLE
                mBinding.btnPlay.visibility = View.VISIBLE
                mBinding.btnSave.visibility = View.VISIBLE
                // Errors restore the buttons and show the same toast as a missing file.
                ToastUtils.showShort(R.string.course_tip_35)
            }
        }
    }

    private val rxTimerUtil = RxTimerUtil()

    private fun showHeart() {
        // Without a positive heart rate no ticker starts, and the "--" text stays.
        if (bean.heartRate == null || bean.heartRate!! <= 0) {
            return
        }
        // Each tick shows a random whole number within 5 of the recorded rate; 120 yields any
        // value from 115 to 125 inclusive.
        rxTimerUtil.interval(10, 3000) {
            setSpanWithHeart(
                ((bean.heartRate!! - 5)..(bean.heartRate!! + 5)).random().toString()
            )
        }
    }

}
