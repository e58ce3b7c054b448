/*
 * Shows a workout share card for one session: a background image, the time, the user's avatar and
 * name, the slogan, the session's stats and a video that can be played in place of the slogan and
 * action name. The session data comes from a serialized bean in the arguments, and the profile
 * comes from the stored user. initData sets up the video view, and its state listener then drives
 * every visibility and play-icon change. The play button only toggles between play() and pause().
 * The view model's download URL is drawn as a QR code, and share() hands the same bean to
 * ShareScreenRecordingActivity.
 */
package com.tormeria.da.course.fragment

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.king.zxing.util.CodeUtils
import com.tormeria.common.base.BaseFragment
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.storage.UserDao
import com.tormeria.da.R
import com.tormeria.da.course.activity.ShareScreenRecordingActivity
import com.tormeria.da.course.bean.CourseSportShareBean
import com.tormeria.da.course.model.CourseSportShareViewModel
import com.tormeria.da.course.widget.VideoController
import com.tormeria.da.databinding.FragmentCourseShapeVideoBinding
import com.tormeria.da.util.CommonUtil
import com.tormeria.da.util.ImageUtil
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

open class CSportShareVideoFragment : BaseFragment<CourseSportShareViewModel, FragmentCourseShapeVideoBinding>() {
    /**
     * The non-null cast throws if the "bean" argument is missing or has another type; being lazy,
     * it is read on first use, after the arguments are set.
     */
    val bean by lazy { arguments?.getSerializable("bean") as CourseSportShareBean }
    private val user by lazy { UserDao.getUser() }

    override fun initData() {
        initVideoView()
    }

    override fun initViews() {
        ImageUtil.load(mBinding.ivBg, bean.shareImg)
        // actionTime is in seconds, so it is multiplied by 1000 to get milliseconds (1700000000
        // becomes 1700000000000); without it, the current time is shown.
        mBinding.tvTime.text =
            if (bean.actionTime == null) TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm"))
            else TimeUtils.millis2String(bean.actionTime!! * 1000, "yyyy-MM-dd HH:mm")
        ImageUtil.loadImageWithCircleCrop(mBinding.ivHead, user.avatar)
        mBinding.tvSlogan.text = bean.tip
        mBinding.tvUserName.text = user.nickname
        setSpan()

        mBinding.llBg.visibility = View.GONE

        // The icon is not changed here; the state listener swaps it once the player reports
        // playing or paused.
        mBinding.btnPlay.setOnClickListener {
            if (mBinding.videoView.isPlaying) {
                pause()
            } else {
                play()
            }
        }
    }

    private fun setSpan() {
        // actionName needs at least one comma, because list[1] is read: "Squat,30" shows "Squat"
        // in color_ffffff followed by "30" in color_F96623.
        val list = bean.actionName.split(",")
        SpanUtils.with(mBinding.tvActionName)
            .append(list[0])
            .setForegroundColor(resources.getColor(R.color.color_ffffff))
            .append(list[1])
            .setForegroundColor(resources.getColor(R.color.color_F96623))
            .create()

        // actionType 0 shows a duration formatted by convertSecond with no unit; any other type
        // shows the raw count plus the course_tip_33 unit, and setFontSize applies only to that
        // last unit segment (10 sp).
        SpanUtils.with(mBinding.tvDuration)
            .append(if (bean.actionType == 0) CommonUtil.convertSecond(bean.actionCount) else bean.actionCount.toString())
            .setForegroundColor(resources.getColor(R.color.color_333333))
            .append(if (bean.actionType == 0) "" else getString(R.string.course_tip_33))
            .setForegroundColor(resources.getColor(R.color.color_999999))
            .setFontSize(10, true)
            .create()

        // The label and its icon follow the same actionType switch as the value above, so the
        // three stay consistent.
        mBinding.tipDuration.text =
            if (bean.actionType == 0) getString(R.string.home_shichang) else getString(R.string.course_tip_34)
        val drawable =
            ContextCompat.getDrawable(
                requireContext(),
                if (bean.actionType == 0) R.drawable.ic_duration else R.drawable.ic_course_share_action
            )!!
        // setCompoundDrawables draws using the drawable's own bounds, so without setting them the
        // icon would have zero size and not appear.
        drawable.setBounds(
            0,
            0,
            drawable.minimumWidth,
            drawable.minimumHeight
        )
        mBinding.tipDuration.setCompoundDrawables(drawable, null, null, null)

        // A kcal of zero or less shows "--"; otherwise it is truncated, so 12.8 is shown as "12".
        SpanUtils.with(mBinding.tvKcal)
            .append(if (bean.kcal <= 0) "--" else bean.kcal.toInt().toString())
            .setForegroundColor(resources.getColor(R.color.color_333333))
            .append(getString(R.string.course_tip_14))
            .setForegroundColor(resources.getColor(R.color.color_999999))
            .setFontSize(10, true)
            .create()

        // A null or non-positive heart rate shows "--" rather than a misleading number.
        SpanUtils.with(mBinding.tvHeart)
            .append(if (bean.heartRate == null || bean.heartRate!! <= 0) "--" else bean.heartRate!!.toString())
            .setForegroundColor(resources.getColor(R.color.color_333333))
            .append(getString(R.string.course_tip_15))
            .setForegroundColor(resources.getColor(R.color.color_999999))
            .setFontSize(10, true)
            .create()
    }

    override fun addObserve() {
        // Each URL emitted redraws the QR code at 80 dp converted to pixels.
        mViewModel.downloadUrlResult.observe(this) {
            showQrCode(it)
        }
    }

    private fun showQrCode(url: String) {
        val qrCodeBitmap = CodeUtils.createQRCode(url, SizeUtils.dp2px(80f))
        mBinding.ivQr.setImageBitmap(qrCodeBitmap)
    }

    /**
     * open so subclasses can change the share action; the bean is passed on unchanged.
     */
    open fun share() {
        startActivity(
            Intent(requireContext(), ShareScreenRecordingActivity::class.java).putExtra(
                "bean",
                bean
            )
        )
    }

    //VideoView
    private fun initVideoView() {
        // Only the play state is handled; these four states decide whether the video area or the
        // text is shown, and which play icon is displayed.
        mBinding.videoView.addOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
            override fun onPlayStateChanged(playState: Int) {
                LogUtils.i(TAG, "onPlayStateChanged: $playState")
                when (playState) {
                    // Once prepared, the video area replaces the slogan and action name
                    VideoView.STATE_PREPARED -> {
                        mBinding.tvSlogan.visibility = View.INVISIBLE
                        mBinding.tvActionName.visibility = View.INVISIBLE
                        mBinding.cardView.visibility = View.VISIBLE
                        mBinding.videoView.visibility = View.VISIBLE
                    }
                    VideoView.STATE_PLAYING -> {
                        mBinding.btnPlay.setImageResource(R.drawable.ic_course_video_pause)
                    }
                    VideoView.STATE_PAUSED -> {
                        mBinding.btnPlay.setImageResource(R.drawable.ic_course_video_play)
                    }
                    // On completion the layout returns to the text view and the icon resets, so
                    // the next press goes through the replay branch of play().
                    VideoView.STATE_PLAYBACK_COMPLETED -> {
                        mBinding.tvSlogan.visibility = View.VISIBLE
                        mBinding.tvActionName.visibility = View.VISIBLE
                        mBinding.cardView.visibility = View.INVISIBLE
                        mBinding.videoView.visibility = View.INVISIBLE
                        mBinding.btnPlay.setImageResource(R.drawable.ic_course_video_play)
                    }
                }
            }

            override fun onPlayerStateChanged(playerState: Int) {

            }

        })
        // Only the controller, scaling and URL are set here; nothing plays until play() calls
        // start().
        mBinding.videoView.setVideoController(VideoController(requireContext()))
        mBinding.videoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
        mBinding.videoView.setUrl(bean.videoUrl)
    }

    private fun play() {
        // The player's own state picks the call: a paused video resumes where it stopped, a
        // finished one restarts from the beginning via replay(true), and any other state starts
        // playback.
        when (mBinding.videoView.currentPlayState) {
            VideoView.STATE_PAUSED -> {
                mBinding.videoView.resume()
            }

            VideoView.STATE_PLAYBACK_COMPLETED -> {
                mBinding.videoView.replay(true)
            }

            else -> {
                mBinding.videoView.start()
            }
        }
    }

    private fun pause() {
        mBinding.videoView.pause()
    }

    override fun onPause() {
        super.onPause()
        // Pausing when the fragment leaves the foreground stops the video from playing unseen.
        pause()
    }

    override fun onDestroy() {
        // The player is released before super.onDestroy(), while the binding is still reachable.
        mBinding.videoView.release()
        super.onDestroy()
    }

    override fun isShareVM(): Boolean {
        return true
    }
}
