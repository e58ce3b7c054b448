/*
 * Builds a shareable honor-list card from the medal list in the intent, the stored user's avatar
 * and name, the current time and a QR code. initData asks PlanShareViewModel for a QR URL, and
 * addObserve draws it into ivQr when it arrives. Tapping the menu captures the scroll view as a
 * JPEG in the image cache, passes that path to ShareUtils and closes the screen.
 */
package com.tormeria.da.view.app.share

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.king.zxing.util.CodeUtils
import com.tormeria.common.base.BaseActivity
import com.tormeria.common.network.entity.mine.MedalModel
import com.tormeria.common.storage.UserDao
import com.tormeria.common.utils.AppPath
import com.tormeria.common.utils.DateUtils
import com.tormeria.commonui.MyTitleBar
import com.tormeria.commonui.utils.UIHelper
import com.tormeria.da.R
import com.tormeria.da.course.model.PlanShareViewModel
import com.tormeria.da.databinding.ActivityHonorlistshareBinding
import com.tormeria.da.util.ImageUtil
import com.tormeria.da.util.ImageUtils
import com.tormeria.da.util.ShareUtils
import com.tormeria.da.view.adapter.MedalItemAdapter

/**
 * 荣耀榜分享
 */
class HonorListShareActivity : BaseActivity<PlanShareViewModel, ActivityHonorlistshareBinding>() {

    /**
     * The extra is read and cast unchecked on first use. A missing "list" extra fails only when
     * the grid adapter is built.
     */
    private val list: MutableList<MedalModel.MedalListBean> by lazy {
        intent.getSerializableExtra("list") as MutableList<MedalModel.MedalListBean>
    }

    override fun initViews() {
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                val bitmap = ImageUtils.getBitmapFromView(mBinding.mNestedScrollView)
                // The current millisecond time in the file name keeps repeated shares from
                // overwriting one another.
                val path = "${AppPath.getAppImageCache()}${System.currentTimeMillis()}_course_share.jpg"
                com.blankj.utilcode.util.ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG)
                ShareUtils.share(context, path)
                finish()
            }
        })

        val wrapWidth = UIHelper.getWindowWidth(this) - UIHelper.dp2px(40f)
        mBinding.mGridView.adapter = MedalItemAdapter(list)
        // The header keeps a 288:634 ratio. A 1080 px window minus 120 px of margin gives a width
        // of 960 and a height of 960*288/634 = 436 with integer division.
        UIHelper.setViewSize(mBinding.rlTop, wrapWidth, wrapWidth * 288 / 634)
        // 用户信息
        val user = UserDao.getUser()
        ImageUtil.loadImageWithCircleCrop(mBinding.ivAvatar, user.avatar)
        mBinding.tvName.text = user.nickname
        mBinding.tvTime.text = DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
        mBinding.tvNo.text = getString(R.string.tip74)
    }

    override fun initData() {
        mViewModel.qrCodeUrl()
    }

    override fun addObserve() {
        mViewModel.qrCodeUrlResult.observe(this) { t ->
            val bitmap = CodeUtils.createQRCode(t, 400, BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
            mBinding.ivQr.setImageBitmap(bitmap)
        }
    }
}
