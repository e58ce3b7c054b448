/*
 * Decides where the app goes at start-up: it requires privacy consent first, then routes to login
 * or to one of two main screens. Without the stored consent flag, PrivacyPermissionActivity is
 * launched. Only a RESULT_OK sets and saves the flag and continues; any other result finishes this
 * activity. With consent, performLaunchApp runs the launcher hook, and jumpPage picks the
 * destination and finishes. Separately, getSwitchesInfo fetches remote switches into shared
 * preferences whatever the consent state. The appConfig object read at construction is shared by
 * these steps and is the one written back on agreement.
 */
package com.tormeria.da.view.app

import android.app.Activity
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContracts

import com.blankj.utilcode.util.SPUtils
import com.tormeria.common.base.BaseActivity
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.log.LogUtils
import com.tormeria.common.network.entity.other.AnnualBean
import com.tormeria.common.storage.AppConfigManager
import com.tormeria.common.storage.UserDao
import com.tormeria.common.storage.model.AppConfig
import com.tormeria.commponent.Navigator
import com.tormeria.da.databinding.ActivitySplashBinding
import com.tormeria.da.module.event.PageEventConstants
import com.tormeria.da.module.event.PageEventManager
import com.tormeria.da.module.login.ui.LoginActivity
import com.tormeria.da.net.SysNet
import com.tormeria.da.newframe.module.main.activity.HeadsetActivity
import com.tormeria.da.remote.MyApp
import com.tormeria.da.tool.AppLauncher
import com.tormeria.da.util.PreferencesUtils
import com.tormeria.da.view.MainActivity
import com.tormeria.da.view.app.setting.ProtocolActivity
import com.tormeria.da.view.dialog.PrivacyDialog

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

open class SplashActivity : BaseActivity<BaseViewModel, ActivitySplashBinding>() {

    companion object {
        const val TAG = "SplashActivity"

        const val SHARE_URL_PARAMS_USER_ID = "userId"
    }

    private var privacyDialog: PrivacyDialog? = null
    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires. The callback reads appConfig only when a result arrives,
     * after that field is set.
     */
    private val privacyResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                appConfig.isAgreePrivacy = true
                AppConfigManager.edit(appConfig)
                performLaunchApp()
            } else {
                finish()
            }
        }


    /**
     * Read once when the activity is constructed, and this same object is what gets passed back to
     * AppConfigManager.edit on agreement.
     */
    private val appConfig: AppConfig = AppConfigManager.getConfig()

    override fun initData() {
        MyApp.restoreDeviceService(MyApp.getContext())
    }

    override fun initViews() {
        // Both start together, so the switches request goes out even while the user is still on
        // the privacy screen or if they later decline.
        doNeedShowDialog()
        getSwitchesInfo()
    }

    private fun doNeedShowDialog() {
        LogUtils.i(TAG, "isAgreePrivacy \uff1a${appConfig.isAgreePrivacy}")
        if (!appConfig.isAgreePrivacy) {

            // open PrivacyPermissionPage
            privacyResultLauncher.launch(Intent(this, PrivacyPermissionActivity::class.java))
        } else {
            performLaunchApp()
        }

    }

    /**
     * This is another way to get consent, through a dialog. Agreeing saves the flag and continues
     * just like a RESULT_OK from the privacy page, while onClickLook only opens the protocol page
     * and leaves the dialog showing.
     */
    private fun showPrivacyDialog() {
        privacyDialog = PrivacyDialog(this, object : PrivacyDialog.OnPrivacyDialogCallBack {

            override fun onClickLook() {
                startActivity(Intent(this@SplashActivity, ProtocolActivity::class.java))
            }

            override fun onClickSuccess() {
                appConfig.isAgreePrivacy = true

                AppConfigManager.edit(appConfig)
                privacyDialog?.dismiss()
                performLaunchApp()
            }
        })
        // Showing a dialog on a destroyed activity throws, so the dialog is shown only while the
        // activity is alive.
        if (!isDestroyed) {
            privacyDialog?.show()
        }
    }

    private fun performLaunchApp() {
        LogUtils.i(TAG, "performLaunchApp")
        AppLauncher.onAgreeStart(this)
        jumpPage()
    }

    /**
     * A user who is not logged in goes to LoginActivity without extras. A logged-in user goes to
     * HeadsetActivity or MainActivity, with this intent's extras forwarded.
     */
    private fun jumpPage() {
        if (!UserDao.hasLogin()) {
            Navigator.start(this, LoginActivity::class.java)
            finish()
            return
        }

        val headset = AppConfigManager.isHeadset()
        val extras = intent.extras
        if (headset) {
            Navigator.start(this@SplashActivity, HeadsetActivity::class.java, extras)
        } else {
            Navigator.start(this@SplashActivity, MainActivity::class.java, extras)
        }
        // Finishing takes the splash off the back stack, so Back from the destination does not
        // return here.
        finish()
    }


    /**
     * Returns null for any intent that is not ACTION_VIEW, and an empty string for a VIEW intent
     * that has no data or no userId parameter. For a link ending in ?userId=42, it returns "42".
     */
    private fun obtainShareAppUserData(): String? {
        return if (Intent.ACTION_VIEW == intent.action) {
            intent.data?.getQueryParameter(SHARE_URL_PARAMS_USER_ID) ?: ""
        } else {
            null
        }
    }

    override fun onResume() {
        super.onResume()

        PageEventManager.get().onPageStart(PageEventConstants.PAGE_SPLASH)
    }

    override fun onPause() {
        super.onPause()
        // The page-end event is sent only once consent is stored, while onResume sends page-start
        // unconditionally.
        if (appConfig.isAgreePrivacy) {
            PageEventManager.get().onPageEnd(PageEventConstants.PAGE_SPLASH)
        }
    }


    private fun getSwitchesInfo(){
        SysNet().getSwitchesInfo(object : Observer<AnnualBean> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(data: AnnualBean) {
                LogUtils.i(TAG, "获取配置文件成功了--" + data.annual_reports?.android_tracking_number)
                // The tracking number is stored only when annual_reports is present, but both
                // switch values are stored on every successful response.
                data.annual_reports?.let {
                    SPUtils.getInstance().put("android_tracking_number", it.android_tracking_number)
                }
                SPUtils.getInstance().put("android_find_switches", data.android_find)
                SPUtils.getInstance().put("android_youtube_switches", data.android_youtube)
            }

            // Failures are only logged, so values cached by an earlier successful call stay in
            // place.
            override fun onError(e: Throwable) {
                LogUtils.w(TAG, "获取配置文件失败了" + e.message)
            }

            override fun onComplete() {

            }

        })
    }

    private fun requestInitDeviceId(){
        if(!PreferencesUtils.getBoolean(this.applicationContext , "isInitEvent" , false)){
            // Report the device-id page only once, on the first launch
            PageEventManager.get().onPage(PageEventConstants.PAGE_DEVICE_ID)
            // The flag is written only after the event is sent, so if it is never saved the event
            // is reported again on a later call.
            PreferencesUtils.putBoolean(this.applicationContext , "isInitEvent" , true)
        }
    }
}
