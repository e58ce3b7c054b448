/*
 * Runs a guided workout that plays a course's action videos one after another, with background
 * music, rest countdowns between actions, and pause and exit overlays. The position mCurPos
 * indexes courseActionVOList and drives the whole flow. startPlay loads the action at that index,
 * and the player reports back through the IControlComponent callbacks: on completion it moves to a
 * rest countdown, the next action or the end-of-course check. Every pause, resume, skip and exit
 * is mirrored to the connected device through CourseBizManager. Commands from the device arrive
 * through trainDeviceStatus and go through the same pause, continue, previous and next methods
 * that the buttons use.
 */
package com.tormeria.da.course.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import com.danikula.videocache.HttpProxyCacheServer
import com.tormeria.common.GlobalLiveDataManager
import com.tormeria.common.base.BaseActivity
import com.tormeria.common.log.LogUtils
import com.tormeria.common.network.entity.course.CourseDetailBean
import com.tormeria.commponent.module.device.DeviceState
import com.tormeria.commponent.module.device.DeviceStateListener
import com.tormeria.da.R
import com.tormeria.da.course.CourseBizManager
import com.tormeria.da.course.bean.CourseSportShareBean
import com.tormeria.da.course.model.TrainViewModel
import com.tormeria.da.course.widget.VideoController
import com.tormeria.da.databinding.ActivityTrainBinding
import com.tormeria.da.device.DeviceManager
import com.tormeria.da.manager.ProxyVideoCacheManager
import com.tormeria.da.util.AdvancedCountdownTimer
import com.tormeria.da.util.CommonUtil
import com.tormeria.da.view.dialog.PlanTipDialog
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView
import kotlin.math.abs

class TrainActivity: BaseActivity<TrainViewModel, ActivityTrainBinding>(), IControlComponent {

    /**
     * Any state other than connected pauses the workout and shows the pause overlay. It sends no
     * status, because writeData is false.
     */
    private val mStateListener = object :DeviceStateListener {
        override fun onStateChange(state: DeviceState) {
            if (state.state != DeviceState.STATE_CONNECTED) {
                pauseVideo(true, false)
            }
        }
    }

    /**
     * Points at the countdown that is currently live. Timer callbacks compare themselves against
     * this field, so a timer that has been replaced or cleared does nothing when it ends.
     */
    private var mCountDownTimerWithRest: AdvancedCountdownTimer? = null

    private val courseDetailBean:CourseDetailBean by lazy {
        intent.getSerializableExtra("data") as CourseDetailBean
    }

    /**
     * Falls back to 0 when the intent carries no "id" extra.
     */
    private val courseId:Int by lazy {
        intent.getIntExtra("id", 0)
    }

    private var mVideoView:VideoView? = null

    private val mProxy: HttpProxyCacheServer by lazy {
        ProxyVideoCacheManager.getProxy(this)
    }

    private val mVideoController: VideoController by lazy {
        VideoController(this)
    }

    private val mediaPlayer: MediaPlayer by lazy {
        MediaPlayer.create(this, R.raw.course_bgm)
    }

    private var mControlWrapper: ControlWrapper? = null

    /**
     * Holds the position, in milliseconds, from the previous setProgress callback. It is used to
     * measure how far playback moved between two callbacks.
     */
    private var lastPosition = 0

    /**
     * Stays false after each startPlay until the first calorie calculation for that action. Until
     * then the calorie text is not updated.
     */
    private var isShowKcal = false

    /**
     * Is true between onPause and onResume. While it is set, device play, pause, previous and next
     * commands only pause the workout.
     */
    private var isOnPause = false

    /**
     * Becomes true once playback reaches the action's videoStartTime. continueVideo uses it to
     * choose between TYPE_START and TYPE_PAUSE_OTHER.
     */
    private var isVideoStartTimeFinished = false

    private var planTipDialog: PlanTipDialog? = null
    /**
     * Indexes the current action in courseActionVOList. previousVideo and nextVideo keep it
     * between 0 and size - 1.
     */
    private var mCurPos = 0

    /**
     * The listener is registered and the click handlers are bound before the video view exists in
     * the layout. The view model receives the course before initVideoView starts the first action.
     */
    override fun initViews() {
        DeviceManager.getInstance().registerStateChangeListener(mStateListener)
        mVideoView = LayoutInflater.from(this).inflate(R.layout.layout_video_view,  mBinding.root, false) as VideoView
        mBinding.frameLayout.addView(mVideoView)

        initClickListener()

        mViewModel.initData( courseDetailBean, courseId)

        initVideoView()
    }

    override fun onBackPressed() {

        // Back presses are ignored while the pause or rest overlay is showing. Otherwise back
        // pauses the workout and shows the pause overlay, but does not leave the screen.
        if (mBinding.popStop.stopRoot.visibility == View.VISIBLE) return

        if (mBinding.popRest.restRoot.visibility == View.VISIBLE) return

        pauseVideo(true, true)
    }

    private fun initClickListener() {

        mBinding.trainPause.setOnClickListener {
            pauseVideo(true, false)
        }

        // Debouncing keeps a quick double tap from skipping two actions.
        ClickUtils.applySingleDebouncing(mBinding.trainNext) {
            nextVideo( true)
        }

        ClickUtils.applySingleDebouncing(mBinding.trainPrevious) {
            previousVideo( true)
        }

        mBinding.popStop.trainContinue.let {
            it.setOnClickListener {
                continueVideo( true, true)
            }
        }

        mBinding.popStop.trainStop.let {
            it.setOnClickListener {
                closePopPause()
                // A non-zero source goes through the confirmation dialog in finishTrain instead of
                // ending the workout directly.
                finishTrain(1)
            }
        }

        mBinding.popRest.trainResetBtn.let {
            it.setOnClickListener {
               // Cancelling lets the timer's onCancel call closePopReset, so this button skips the
               // rest of the break and starts the next action.
               mCountDownTimerWithRest?.cancel()
            }
        }   

        mBinding.trainRotate.let {
            it.setOnClickListener {
                // Toggles between landscape and portrait. The change is handled in
                // onConfigurationChanged, which rebuilds the layout.
                requestedOrientation =
                    if (resources.configuration!= null && resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }

        mBinding.trainShare.let {
            it.setOnClickListener {
                //跳转到分享页
                goToShare(false)
            }
        }

        mBinding.llTrainHeart.visibility = if(DeviceManager.getInstance().isConnected()) View.VISIBLE else View.GONE

        // These empty listeners consume taps on the overlays so they do not reach the controls
        // underneath.
        mBinding.popStop.stopRoot.setOnClickListener {}

        mBinding.popRest.restRoot.setOnClickListener {}

    }

    /**
     * The binding is inflated again for the new orientation. The shared video view must first be
     * detached from the old frame, because a view can have only one parent, and is then re-added
     * to the new frame. Text and click handlers are restored on the new views.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mBinding.frameLayout.removeAllViews()
        mBinding = ActivityTrainBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // 更新视图
        setViewValue()
        mBinding.frameLayout.removeAllViews()
        mBinding.frameLayout.addView(mVideoView)
        initClickListener()
    }

    private fun setViewValue () {

        setTrainProgressMaxValue()

        // Rebuilds the "position/total  name" header, for example "2/5  Squat" when mCurPos is 1
        // in a course of five actions.
        val bean = courseDetailBean.courseActionVOList[mCurPos]

        mBinding.trainDescSchedule.text = "${mCurPos + 1}/${courseDetailBean.courseActionVOList.size}" + "  "+ bean.name
    }

    private fun setTrainProgressMaxValue() {
        val maxProgress = ArrayList<Int>()
        courseDetailBean.courseActionVOList.forEach {
            maxProgress.add(it.videoDuration.toInt())
            it.videoDuration
        }
    }

    override fun addObserve() {

        mViewModel.trainBean.observe(this) {
            // The calorie text is only written once isShowKcal is set, meaning a calorie
            // calculation has run for the current action.
            if (isShowKcal) mBinding.trainCalorieTv.text = it.calorie.toInt().toString()
        }

        // A successful save marks the course finished globally, opens the share screen in finished
        // mode and closes this screen.
        mViewModel.savePlanResult.observe(this) {
            GlobalLiveDataManager.getInstance().courseFinishLiveData.value = true
            goToShare(true)
            finish()
        }

        // This observer is not tied to the lifecycle, so onDestroy must remove it explicitly.
        CourseBizManager.getInstance().trainDeviceStatus.observeForever(observer)

        CourseBizManager.getInstance().trainDeviceHeartData.observe(this) {
            LogUtils.i(TAG,"设备心率 = $it")
            mBinding.trainHeartTv.text = "$it"
        }

    }

    // 设备端发来的课程状态：2 播放，3 暂停，4 上一步，5 下一步，6 退出
    private val observer = Observer<Int> {
        when(it) {
            2 -> {
                // Commands that arrive while the activity is in the background pause without
                // showing the overlay and report the pause to the device.
                if (isOnPause) {
                    pauseVideo(false, true)
                } else {
                    LogUtils.i(TAG,"设备发起播放课程")
                    planTipDialog?.dismiss()
                   continueVideo( true, true)
            }
            }
            3 -> {
                if (isOnPause) {
                    pauseVideo(false, true)
                } else {
                    LogUtils.i(TAG,"设备发起暂停课程")
                    pauseVideo(true, false)
                }
            }
            4 -> {
                if (isOnPause) {
                    pauseVideo(false, true)
                } else {
                    LogUtils.i(TAG,"设备发起上一步操作")
                    previousVideo( false)
                    closePopPause()
                }
            }
            5 -> {
                if (isOnPause) {
                    pauseVideo(false, true)
                } else {
                    LogUtils.i(TAG,"设备发起下一步操作")
                    nextVideo(false)
                    closePopPause()
                }
            }
            // Exit always reaches finishTrain with source 0, which skips the confirmation dialog.
            6 -> {
                LogUtils.i(TAG,"设备发起退出操作")
                finishTrain(0)
            }
            else -> {}
            }
        }

    override fun onPause() {
        super.onPause()
        isOnPause = true
        // Does nothing while a rest countdown is showing or the video is already paused. This
        // keeps a pause status from being sent twice.
        if (mBinding.popRest.restRoot.visibility != View.VISIBLE && (mVideoView?.currentPlayState != VideoView.STATE_PAUSED)) {
            pauseVideo(true, true)
        }

    }

    override fun onResume() {
        super.onResume()

        isOnPause = false
    }

    override fun onDestroy() {
        // The field is cleared before cancel, so the timer's identity check fails and cancelling
        // does not call closePopReset, which would start the next action during teardown.
        val restTimer = mCountDownTimerWithRest
        mCountDownTimerWithRest = null
        restTimer?.cancel()
        mVideoView?.release()

        mediaPlayer.stop()
        mediaPlayer.release()

        CourseBizManager.getInstance().trainDeviceStatus.call()

        // The observer was added with observeForever, so it has to be removed here.
        CourseBizManager.getInstance().trainDeviceStatus.removeObserver(observer)

        CourseBizManager.getInstance().sendTrainPlanStatus(CourseBizManager.TYPE_EXIT)

        // Stops the device state listener from calling pauseVideo after the screen is gone.
        DeviceManager.getInstance().unregisterStateChangeListener(mStateListener)

        super.onDestroy()
    }

    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper = controlWrapper
    }

    /**
     * The component has no view of its own. It only listens to player callbacks and updates the
     * activity's layout.
     */
    override fun getView(): View? {
        return null
    }

    /**
     * Only the landscape controls are hidden or shown. In portrait both calls change nothing.
     */
    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        LogUtils.d(TAG, "onVisibilityChanged==isVisible: $isVisible")
        if (isVisible) {
            showView()
        } else {
            hideView()
        }
    }

    override fun onPlayStateChanged(playState: Int) {

        LogUtils.d(TAG, "onPlayStateChanged: $playState")

        when (playState) {
            VideoView.STATE_PLAYING -> {
                mBinding.trainPause.setImageResource(if(ScreenUtils.isPortrait()) R.mipmap.ic_train_pause else R.mipmap.ic_train_pause_yellow)

                // Previous is disabled on the first action and Next on the last. For example, with
                // 3 actions and mCurPos = 2, Next is disabled.
                mBinding.trainPrevious.isEnabled = mCurPos != 0
                mBinding.trainNext.isEnabled = (mCurPos + 1 == courseDetailBean.courseActionVOList.size).not()
                mControlWrapper!!.startProgress()
                hideView()

                mViewModel.setPause(false)

            }
            //暂停播放
            VideoView.STATE_PAUSED ->  {
                // A pause reported by the player also shows the overlay and sends the pause status
                // to the device.
                pauseVideo(true, true)
                mBinding.trainPause.setImageResource(if(ScreenUtils.isPortrait()) R.mipmap.ic_train_play else R.mipmap.ic_train_play_yellow)

            }

            VideoView.STATE_ERROR -> {
           // On the last action an error pauses with the overlay instead of restarting the video.
           if (mCurPos < courseDetailBean.courseActionVOList.size - 1) nextVideo( true) else pauseVideo(true, true)

            }
            VideoView.STATE_PLAYBACK_COMPLETED -> {

                mViewModel.setPause(true)
                // The last action goes to the save check. Other actions show a rest countdown when
                // rest > 0, or else go straight to the next action.
                if (mCurPos == courseDetailBean.courseActionVOList.size - 1) {
                    finishTrainJudge()
                } else {
                    val bean = courseDetailBean.courseActionVOList[mCurPos]
                    if (bean.rest > 0)  showPopRest(bean.rest) else nextVideo( true)
                }
            }

        }
    }

    override fun onLockStateChanged(isLocked: Boolean) {

    }

    override fun onPlayerStateChanged(playerState: Int) {

    }

    private fun hideView() {
        if (ScreenUtils.isLandscape()) {
            mBinding.topBar.visibility = View.INVISIBLE
            mBinding.trainShare.visibility = View.INVISIBLE
            mBinding.trainRotate.visibility = View.INVISIBLE
           mBinding.trainPrevious.visibility = View.INVISIBLE
            mBinding.trainNext.visibility = View.INVISIBLE
        }
    }

    private fun showView() {
        if (ScreenUtils.isLandscape()) {
            mBinding.topBar.visibility = View.VISIBLE
            mBinding.trainShare.visibility = View.VISIBLE
            mBinding.trainRotate.visibility = View.VISIBLE
            mBinding.trainPrevious.visibility = View.VISIBLE
            mBinding.trainNext.visibility = View.VISIBLE
        }
    }

    private fun showPopRest(rest:Int) {

        mBinding.popRest.restRoot.visibility = View.VISIBLE
        mBinding.popRest.trainResetText.text = rest.toString()

        mBinding.popRest.trainResetTip.text = mViewModel.getEncourageString()

        mBinding.popRest.restRoot.visibility = View.VISIBLE

        startCountTimerWithRest(rest)
    }

    private fun closePopReset() {
        mBinding.popRest.restRoot.visibility = View.GONE
        mBinding.popRest.trainResetCircleProgress.setProgressA(0)
        nextVideo( true)
    }

    private fun startCountTimerWithRest(rest: Int) {
        // The rest value is in seconds and ticks come once per second. For example, rest = 10 runs
        // for 10000 ms, and each tick adds one second to restTotalDuration.
        mCountDownTimerWithRest = object : AdvancedCountdownTimer((rest * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long, percent: Int) {
                mBinding.popRest.trainResetText.text = (millisUntilFinished / 1000).toString()
                mViewModel.restTotalDuration += 1
            }

            override fun onFinish() {
                if (mCountDownTimerWithRest === this) closePopReset()
            }

            override fun onCancel() {
                if (mCountDownTimerWithRest === this) closePopReset()
            }
        }
        mCountDownTimerWithRest?.start()
    }

    override fun setProgress(duration: Int, position: Int) {
        LogUtils.i(TAG,"setProgress:duration:$duration" + "  position:$position")
        calculateProgress( position, duration)
        // videoStartTime is in seconds while position and duration are in milliseconds, hence the
        // factor of 1000.
        val bean = courseDetailBean.courseActionVOList[mCurPos]

        // During the lead-in the remaining time shows the action's full working time. For example,
        // videoDuration 60 and videoStartTime 5 show 55 seconds until position passes 5000 ms.
        if (position <= bean.videoStartTime * 1000) {
            val remainTime = (bean.videoDuration - bean.videoStartTime).toInt()

            mBinding.trainDuration.text = CommonUtil.convertMinuteSecond(remainTime)

            val delta = abs(position - bean.videoStartTime * 1000).toInt()

            // Any callback with position from 4000 to 5000 ms, in that example, marks the start as
            // reached and sends TYPE_START.
            if (delta in 0..1000) {
                isVideoStartTimeFinished = true
                CourseBizManager.getInstance().sendTrainPlanStatus(CourseBizManager.TYPE_START)
            }
        }

        if (position > bean.videoStartTime * 1000) {
           // After the lead-in the remaining time counts down from the real duration. For example,
           // duration 60000 and position 20000 show 40 seconds.
           val remainTime = duration - position
           mBinding.trainDuration.text = CommonUtil.convertMinuteSecond(remainTime / 1000)

            // The gap is measured against the previous callback, not against the last calorie
            // calculation. Seeking backwards never triggers a calculation.
            if (position > lastPosition) {
                //进度每递增600毫秒 计算1次卡路里
                if (position - lastPosition >= 600) {
                    mViewModel.calculateKcal()
                    isShowKcal = true
                }
            }

        }
        lastPosition = position
    }


    private fun calculateProgress( position:Int, duration: Int) {
        if (duration > 0) {
            var totalTime = 0L

            courseDetailBean.courseActionVOList.withIndex().forEach { (index, value) ->
                if (index < mCurPos) {
                    totalTime += value.videoDuration
                }
            }
        }
    }

    private fun initVideoView() {

        setTrainProgressMaxValue()

        mVideoView?.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT)  //设置缩放类型

        startPlay()
    }

    private fun startPlay() {
        // An index outside the list returns without touching the current player.
        if (mCurPos >= courseDetailBean.courseActionVOList.size || mCurPos < 0) return
        planTipDialog?.dismiss()

        // The previous source is released before the new URL is set. The calorie and start-time
        // flags are reset for the new action.
        mVideoView?.release()
        isShowKcal = false
        isVideoStartTimeFinished = false
        val bean = courseDetailBean.courseActionVOList[mCurPos]

        // The URL goes through the local caching proxy, so replaying an action can be served from
        // the cache.
        val playUrl = bean?.let { mProxy?.getProxyUrl(it.video) }

        LogUtils.i(TAG,"playUrl = "+  playUrl)

        mVideoView?.setUrl(playUrl)

        mVideoController.addControlComponent(this, true)

        mVideoView?.setVideoController(mVideoController)

        mVideoView?.start()

        mediaPlayer.start()

        mBinding.trainDescSchedule.text = "${mCurPos + 1}/${courseDetailBean.courseActionVOList.size}" + "  "+ bean.name

        CourseBizManager.getInstance().sendTrainDetail(courseDetailBean, mCurPos)

        // After 100 ms, actions with a lead-in report TYPE_PAUSE_OTHER to the device. When
        // playback reaches videoStartTime, setProgress then reports TYPE_START.
        ThreadUtils.getMainHandler().postDelayed({
            if (bean.videoStartTime > 0) {
                CourseBizManager.getInstance().sendTrainPlanStatus(CourseBizManager.TYPE_PAUSE_OTHER)
            }
        },100)

    }

    /**
     * showAnim controls whether the pause overlay appears. writeData controls whether TYPE_PAUSE
     * is sent to the device. The music, the view model's pause flag and the video are paused in
     * every case.
     */
    private fun pauseVideo(showAnim:Boolean, writeData:Boolean) {

        mediaPlayer.pause()
        mViewModel.setPause(true)
        mVideoView?.pause()

        if (writeData) {
            CourseBizManager.getInstance().sendTrainPlanStatus(CourseBizManager.TYPE_PAUSE)
        }

       if (showAnim) showPopPause()

    }

    private fun showPopPause() {
        mBinding.popStop.stopRoot.visibility = View.VISIBLE

        mBinding.popStop.trainPauseTip.text = mViewModel.getEncourageString()
    }

    private fun closePopPause() {
        mBinding.popStop.stopRoot.visibility = View.INVISIBLE
    }

    private fun continueVideo(showAnim:Boolean, writeData: Boolean) {
        mVideoView?.resume()
        mediaPlayer.start()

        if (writeData) {
            // This reports the same phase that startPlay and setProgress would: TYPE_START after
            // the lead-in, TYPE_PAUSE_OTHER during it.
            CourseBizManager.getInstance().sendTrainPlanStatus(if (isVideoStartTimeFinished) CourseBizManager.TYPE_START else  CourseBizManager.TYPE_PAUSE_OTHER)
        }

        if (showAnim) closePopPause()
    }

    private fun previousVideo(writeData: Boolean) {
        // On the first action the index stays at 0, so Previous restarts the current action.
        if(mCurPos > 0) mCurPos--

        if (writeData) {
            CourseBizManager.getInstance().sendTrainPlanStatus(CourseBizManager.TYPE_PREVIOUS)
        }
        startPlay()
    }

    private fun nextVideo( writeData: Boolean) {

        // On the last action the index does not move, so Next replays that action.
        if (mCurPos < (courseDetailBean.courseActionVOList.size - 1)) mCurPos++

        if (writeData) {
            CourseBizManager.getInstance().sendTrainPlanStatus(CourseBizManager.TYPE_NEXT)
        }

        startPlay()
    }

    private fun finishTrain(from:Int) {
        pauseVideo(false, false)
        // A second request from the buttons while the dialog is open is ignored, so dialogs do not
        // stack.
        if (from != 0 && planTipDialog?.isShowing == true) {
            return
        }
        if (from == 0) { //直接退出
            planTipDialog?.dismiss()
            finishTrainJudge()
        } else {
           // The dialog's cancel callback ends the workout through finishTrainJudge. Its confirm
           // callback resumes playback and hides the pause overlay.
           planTipDialog = PlanTipDialog(this,  getString(R.string.course_tip_59),getString(R.string.course_tip_60), getString(R.string.course_tip_62), object : PlanTipDialog.OnPlanTipCallBack {
               override fun onCancel() {
                   finishTrainJudge()
               }

                override fun onSure() {
                    continueVideo( true, true)
                }
            })
            planTipDialog?.show()
        }
    }

    private fun finishTrainJudge() {
        pauseVideo(false, false)

        // Requires trainBean to already hold a totalDuration.
        val time = mViewModel.trainBean.value?.totalDuration!!

        // Sessions shorter than saveTimeLimit are not saved. The user only gets a notice and the
        // screen closes. Longer sessions are saved, and savePlanResult continues the flow in
        // addObserve.
        if(time < courseDetailBean.saveTimeLimit) {
            PlanTipDialog(this, getString(R.string.course_tip_56),getString(R.string.tip38), object : PlanTipDialog.OnPlanTipCallBack {
                override fun onSure() {
                    finish()
                }
            }).show()
        } else {
            mViewModel.saveTrain(mCurPos)
        }
    }

    private fun goToShare(finish:Boolean) {

        pauseVideo(false, true)
        val bean = courseDetailBean.courseActionVOList[mCurPos]

        // A mid-workout share passes the elapsed totalDuration. A finished share passes the number
        // of actions instead.
        val time = if(!finish) (mViewModel.trainBean.value!!.totalDuration!!) else courseDetailBean.courseActionVOList.size

        // A finished share is labelled with the course name and the formatted total time. A
        // mid-workout share uses the action name and position, for example "Squat,2 / 5".
        val name =  if(finish) (courseDetailBean.name + "," + CommonUtil.convertSecond(mViewModel.trainBean.value!!.totalDuration!!) + " ") else  (bean.name + "," + (mCurPos + 1) + " / " + courseDetailBean.courseActionVOList.size)
        val shareUrl = mProxy?.getProxyUrl(bean.video).toString()

        val momTips =  mViewModel.getEncourageString()
        val kcal = mViewModel.trainBean.value!!.calorie
        // The heart rate is 0 when no device is connected.
        val heart = if (DeviceManager.getInstance().isConnected()) CourseBizManager.getInstance().trainDeviceHeartData.value else 0

        val img = courseDetailBean.shareImg

        CourseSportShareActivity.start(this, CourseSportShareBean(shareUrl, momTips, name, if (finish) 1 else 0, time, kcal, heart, img))

    }
}
