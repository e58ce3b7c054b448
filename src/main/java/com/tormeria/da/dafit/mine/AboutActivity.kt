/*
 * Builds the About screen from its view binding. The back button finishes the activity, and a
 * label shows the app version. One row checks for an app update, and two rows open the privacy
 * policy and the user agreement as web pages through the H5 service. All of this wiring happens
 * once, in initViews.
 */
package com.tormeria.da.dafit.mine

import com.tormeria.common.base.BaseActivity
import com.tormeria.common.network.BaseObserver
import com.tormeria.common.network.entity.UpAppModel
import com.tormeria.common.utils.ToastUtils
import com.tormeria.commonui.MyTitleBar
import com.tormeria.commponent.ServiceManager
import com.tormeria.commponent.module.h5.H5Config
import com.tormeria.commponent.module.h5.H5Service
import com.tormeria.da.BuildConfig
import com.tormeria.da.R
import com.tormeria.da.dafit.mine.model.AboutModel
import com.tormeria.da.databinding.ActivityFitaboutBinding
import com.tormeria.da.net.SysNet
import com.tormeria.da.util.ResponseErrorUtils
import com.tormeria.da.view.dialog.GoToAppStoreDialog

/**
 * 关于
 */
class AboutActivity : BaseActivity<AboutModel, ActivityFitaboutBinding>() {
      override fun initViews() {
          mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack{
              override fun onClickBack() {
                  finish()
              }

              // The title bar's menu button has no action on this screen.
              override fun onClickMenu() {

              }
          })
          // Appends a fixed suffix chosen by build type to the resource label: only the "debug"
          // build type gets the test string, and every other type gets the release string.
          mBinding.tvVersion.text=getString(R.string.tip_21_0116_11)+if(BuildConfig.BUILD_TYPE == "debug") "test_2022091516" else "zh_1.0.5"

       // On failure, ResponseErrorUtils turns the code and message into toast text. On success,
       // the UpAppModel, which may be null, is passed straight to GoToAppStoreDialog, which
       // decides what to show.
       mBinding.llUpdate.setOnClickListener {
           SysNet().checkApk(object : BaseObserver<UpAppModel>(){
            override fun onFail(code: Int, msg: String) {
                ToastUtils.showToast(ResponseErrorUtils.getErrorMsg(code,msg))
            }

            override fun onSuccess(upAppModel: UpAppModel?) {
                GoToAppStoreDialog.showGoToAppStoreDialog(this@AboutActivity.context, this@AboutActivity, upAppModel)

            }

        })
       }
          // Looks up the service by the "/h5/api" path and casts it to H5Service. The cast throws
          // if the lookup returns null or an object of another type.
          mBinding.llPrivacy.setOnClickListener {
              (ServiceManager.getService("/h5/api") as H5Service).open(this@AboutActivity.context,
                  H5Config.Builder().setTitle(getString(R.string.protocol_yinsizhengce)).setUrl("https://legal.example/privacy_policy.html").build()
              )
          }
          // Same flow as the privacy row, but with the user-agreement title and page.
          mBinding.llServicePrivacy.setOnClickListener {
              (ServiceManager.getService("/h5/api") as H5Service).open(this@AboutActivity.context,
                  H5Config.Builder().setTitle(getString(R.string.protocol_yonghuxieyi)).setUrl("https://legal.example/user_agreement.html").build()
              )

          }

    }
}
