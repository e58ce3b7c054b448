/*
 * Builds a shareable card showing the user's nickname, avatar, the current time, the chart image
 * saved at the path in "param_1", and a QR code for a URL fetched by PlanShareViewModel. Both the
 * title-bar menu and the goShare button snapshot the scroll content into a new file in the app
 * image cache and pass it to ShareUtils.
 */
package com.tormeria.da.course.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.TimeUtils
import com.king.zxing.util.CodeUtils
import com.tormeria.common.base.BaseActivity
import com.tormeria.common.storage.UserDao
import com.tormeria.common.storage.model.UserModel
import com.tormeria.common.utils.AppPath
import com.tormeria.common.utils.ShareUtils
import com.tormeria.commonui.MyTitleBar
import com.tormeria.da.R
import com.tormeria.da.course.model.PlanShareViewModel
import com.tormeria.da.databinding.ActivityPlanShareBinding
import com.tormeria.da.util.ImageUtil

class PlanShareActivity : BaseActivity<PlanShareViewModel,ActivityPlanShareBinding>() {

    private val userModel: UserModel by lazy {
        UserDao.getUser()
    }

    private val path by lazy {
        // Null when the extra is absent.
        intent.getStringExtra("param_1")
    }

    override fun initViews()=with(mBinding) {
        tvUserName.text = userModel.nickname
        time.text = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm"))
        ImageUtil.loadImageWithCircleCrop(ivAvatar, userModel.avatar)
        ivChart.setImageBitmap(ImageUtils.getBitmap(path))
        mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                // Captures the full scroll content as a PNG and shares it.
                val bitmap = com.tormeria.da.util.ImageUtils.shotNestedScrollView(mScrollView)
                val path = AppPath.getAppImageCache() + System.currentTimeMillis()+ ".png"
                ImageUtils.save(bitmap, path,  Bitmap.CompressFormat.PNG)
                ShareUtils.shareImage(context, path)
            }
        })
        goShare.setOnClickListener {
            // Unlike the menu action, this uses a plain view capture and saves a JPEG.
            val bitmap = com.tormeria.da.util.ImageUtils.getBitmapFromView(mScrollView);
            val path = AppPath.getAppImageCache() + System.currentTimeMillis()+ ".jpg"
            ImageUtils.save(bitmap, path,  Bitmap.CompressFormat.JPEG)
            ShareUtils.shareImage(context, path)
        }
    }

    override fun addObserve() {
        mViewModel.qrCodeUrlResult.observe(this){
            // Encodes the URL as a 400 px QR code with the launcher icon as its centre logo.
            val qrBitmap = CodeUtils.createQRCode(it, 400, BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
            mBinding.ivQr.setImageBitmap(qrBitmap)
        }
    }

    override fun loadData() {
        // The URL arrives through the qrCodeUrlResult observer, which renders the QR code.
        mViewModel.qrCodeUrl()
    }


}
