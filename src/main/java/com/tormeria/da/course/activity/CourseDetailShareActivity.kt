/*
 * Builds a shareable course summary card from the CourseDetailBean passed in the intent. initViews
 * fills the card with the current user's name and avatar, the current time, the course's kcal,
 * minutes, grade and read count, and the action list. initData asks the view model for a download
 * URL, and the observer draws that URL as an 80dp QR code on the card. share() saves the scroll
 * view as a JPEG, reports the share for courseId, and opens the share sheet. When
 * increaseShareData emits, the activity sets RESULT_OK for its caller.
 */
package com.tormeria.da.course.activity

import android.app.Activity
import android.graphics.Bitmap
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.king.zxing.util.CodeUtils
import com.tormeria.common.base.BaseActivity
import com.tormeria.common.network.entity.course.CourseDetailBean
import com.tormeria.common.storage.UserDao
import com.tormeria.common.utils.AppPath
import com.tormeria.common.utils.ShareUtils
import com.tormeria.commonui.MyTitleBar
import com.tormeria.da.R
import com.tormeria.da.course.adapter.CourseDetailShareAdapter
import com.tormeria.da.course.model.CourseShareViewModel
import com.tormeria.da.databinding.ActivityCourseDetailShareBinding
import com.tormeria.da.util.ImageUtil
import com.tormeria.da.util.ImageUtils

/**
 * 课程分享
 */
class CourseDetailShareActivity : BaseActivity<CourseShareViewModel, ActivityCourseDetailShareBinding>() {
    /**
     * Falls back to -1 when the "id" extra is missing. Its only use is the increaseShare call in
     * share().
     */
    private val courseId  by lazy {
        intent.getIntExtra("id", -1)
    }
    private val bean  by lazy {
        // The cast throws if "bean" is absent or of another type. Because the value is lazy, that
        // failure surfaces on first use in initViews.
        intent.getSerializableExtra("bean") as CourseDetailBean
    }

    override fun initViews() {
        mBinding.topBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                share()
            }
        })
        mBinding.btnShare.setOnClickListener {
            share()
        }
        val user = UserDao.getUser()
        mBinding.tvUserName.text = user.nickname
        ImageUtil.loadImageWithCircleCrop(mBinding.ivAvatar, user.avatar)
        mBinding.tvTime.text = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy.MM.dd HH:mm"))
        // Each line passes the whole formatted sentence and the bare value to setSpannableStyle.
        // The value text is built once and reused, so the substring always appears in the
        // sentence. For example, grade 3 gives "L3" in both arguments.
        val kcal = mViewModel.setSpannableStyle(
            String.format(getString(R.string.courseTrainKacl), bean.kcal.toString()),
            bean.kcal.toString()
        )
        val min = mViewModel.setSpannableStyle(
            String.format(getString(R.string.courseTrainMin), bean.min.toString()),
            bean.min.toString()
        )
        val grade = mViewModel.setSpannableStyle(
            String.format(getString(R.string.courseTrainGrade), "L" + bean.grade),"L" + bean.grade
        )
        mBinding.tvCommentTopTitle.text = bean.name
        mBinding.tvKcal.text = kcal
        mBinding.tvMin.text = min
        mBinding.tvGrade.text = grade
        // The formatted count comes first in the accent colour, followed by the plain suffix
        // string.
        SpanUtils.with(mBinding.tvReadCount)
            .append(bean.formatNum())
            .setForegroundColor(resources.getColor(R.color.color_F96623))
            .append(getString(R.string.course_tip_23))
            .create()
        mBinding.recyclerview.adapter = CourseDetailShareAdapter(bean.courseActionVOList)
    }

    override fun initData() {
        mViewModel.downloadUrl()
    }

    override fun addObserve() {
        mViewModel.downloadUrlResult.observe(this) {
            showQrCode(it)
        }
        // The emitted value is ignored. Only the fact that an emission happened is used to mark
        // the result OK.
        mViewModel.increaseShareData.observe(this) {
            setResult(Activity.RESULT_OK)
        }
    }

    private fun share() {
        // The millisecond timestamp prefix gives each share its own cache file, so an earlier
        // image is never overwritten.
        val tempPath = AppPath.getAppImageCache() + System.currentTimeMillis().toString() + "_course_share" + ".jpg"
        // The save runs synchronously before shareImage, so the file at tempPath exists when the
        // share intent reads it. The image comes from nestedScrollView only, so the title bar is
        // not part of it.
        com.blankj.utilcode.util.ImageUtils.save(ImageUtils.getBitmapFromView(mBinding.nestedScrollView), tempPath, Bitmap.CompressFormat.JPEG)
        // The share is counted as soon as the share sheet is launched, whether or not the user
        // completes the share.
        mViewModel.increaseShare(courseId)
        ShareUtils.shareImage(this, tempPath)
    }

    private fun showQrCode(url:String) {
        // The QR side length is 80dp converted to pixels for the current screen density.
        val qr = CodeUtils.createQRCode(url, SizeUtils.dp2px(80f))
        mBinding.ivQr.setImageBitmap(qr)
    }
}
