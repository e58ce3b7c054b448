package com.tormeria.da.course.fragment

import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.king.zxing.util.CodeUtils
import com.tormeria.common.base.BaseFragment
import com.tormeria.common.storage.UserDao
import com.tormeria.common.utils.AppPath
import com.tormeria.common.utils.ShareUtils
import com.tormeria.da.course.adapter.CourseShareBgAdapter
import com.tormeria.da.course.bean.CourseSportShareBean
import com.tormeria.da.course.model.CourseSportShareViewModel
import com.tormeria.da.databinding.FragmentCourseShapeVideoBinding
import com.tormeria.da.util.ImageUtil
import com.tormeria.da.util.ImageUtils

/**
 * The card page of a training share: the same card as the video page, without the clip, with a
 * row of backgrounds to pick from; sharing saves the card as an image. Needs the "bean" argument
 * (CourseSportShareBean), like CSportShareVideoFragment.
 */
class CSportShareCardFragment : BaseFragment<CourseSportShareViewModel, FragmentCourseShapeVideoBinding>() {
    val bean by lazy { arguments?.getSerializable("bean") as CourseSportShareBean }
    private val user by lazy { UserDao.getUser() }

    override fun initViews() {
        ImageUtil.load(mBinding.ivBg, bean.shareImg)
        mBinding.tvTime.text =
            if (bean.actionTime == null) TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm"))
            else TimeUtils.millis2String(bean.actionTime!! * 1000, "yyyy-MM-dd HH:mm")
        ImageUtil.loadImageWithCircleCrop(mBinding.ivHead, user.avatar)
        mBinding.tvSlogan.text = bean.tip
        mBinding.tvUserName.text = user.nickname
        // actionName is "name,duration"; the card shows it on one line.
        mBinding.tvActionName.text = bean.actionName.replace(",", " ")
        mBinding.tvKcal.text = if (bean.kcal <= 0) "--" else bean.kcal.toInt().toString()
        mBinding.tvHeart.text = if (bean.heartRate == null || bean.heartRate!! <= 0) "--" else bean.heartRate!!.toString()

        // No clip on the card page
        mBinding.btnPlay.visibility = View.GONE
        mBinding.cardView.visibility = View.INVISIBLE
        mBinding.videoView.visibility = View.INVISIBLE

        // Background choices: the training's share image
        mBinding.llBg.visibility = View.VISIBLE
        val bgList = mutableListOf<Any>()
        bean.shareImg?.let { bgList.add(it) }
        val bgAdapter = CourseShareBgAdapter(bgList)
        bgAdapter.setOnItemClickListener { _, _, position ->
            val item = bgList[position]
            if (item is Int) mBinding.ivBg.setImageResource(item) else ImageUtil.load(mBinding.ivBg, item as String)
        }
        mBinding.recyclerview.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mBinding.recyclerview.adapter = bgAdapter
    }

    override fun addObserve() {
        mViewModel.downloadUrlResult.observe(this) {
            mBinding.ivQr.setImageBitmap(CodeUtils.createQRCode(it, SizeUtils.dp2px(80f)))
        }
    }

    /**
     * Saves the card (clShare) under the image cache and hands it to the system share sheet.
     */
    fun share() {
        val tempPath = AppPath.getAppImageCache() + System.currentTimeMillis().toString() + "_course_sport_share" + ".jpg"
        com.blankj.utilcode.util.ImageUtils.save(ImageUtils.getBitmapFromView(mBinding.clShare), tempPath, Bitmap.CompressFormat.JPEG)
        ShareUtils.shareImage(requireContext(), tempPath)
    }

    override fun isShareVM(): Boolean {
        return true
    }
}
