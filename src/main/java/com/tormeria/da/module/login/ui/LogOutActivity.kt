/*
 * Account cancellation screen. If the stored user has a phone number, the user must first pass
 * SmsCodeCaptchaActivity, and the code it returns is passed to the confirmation dialog. Users
 * without a phone skip that step and go straight to the dialog with an empty code. Confirming
 * calls logout on the view model, and its result clears the user session and relaunches the app.
 */
package com.tormeria.da.module.login.ui

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.tormeria.common.base.BaseActivity
import com.tormeria.common.storage.UserDao
import com.tormeria.da.R
import com.tormeria.da.biz.UserBiz
import com.tormeria.da.databinding.ActivityLogoutBinding
import com.tormeria.da.module.login.viewmodel.LogOutViewModel
import com.tormeria.da.util.SafeUtils
import com.tormeria.da.view.dialog.CommonCenterTipDialog

class LogOutActivity : BaseActivity<LogOutViewModel, ActivityLogoutBinding>() {

    /**
     * The launcher is registered as a field initializer so that it exists before the activity
     * starts. Only a RESULT_OK result carrying a "code" extra opens the confirmation dialog.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val code = result.data!!.getStringExtra("code")!!
            logoutAccountSecondaryDialog(code)
        }
    }

    override fun initViews() {
        // The phone is read once here, and the click listener captures it, so both the displayed
        // text and the branch taken use the same value.
        val phone: String? = UserDao.getUser().phone
        if (!TextUtils.isEmpty(phone)) {
            // The number is shown masked by SafeUtils.mosaicPhone, not in full.
            mBinding.tvPhone.setText(SafeUtils.mosaicPhone(phone!!))
        }else{
            mBinding.tvPhone.text = getString(R.string.other_login_tip)
        }
        mBinding.btnLogout.setOnClickListener {
            if (TextUtils.isEmpty(phone)) {
                // An empty string stands in for the SMS code for accounts without a phone.
                logoutAccountSecondaryDialog("")
            }else {
                activityResultLauncher.launch(
                    Intent(
                        context,
                        SmsCodeCaptchaActivity::class.java
                    )
                )
            }
        }
        mBinding.topBar.setCallBack {
            finish()
        }
    }

    /**
     * 注销账号二次确认弹框
     */
    private fun logoutAccountSecondaryDialog(code:String) {
        // The button labels are tip40 and tip_21_0520_08, which the dialog wires to onRed and
        // onGreen.
        val dialog = CommonCenterTipDialog(
            this@LogOutActivity,
            getString(R.string.tip_21_0831_11), getString(R.string.tip_21_0831_12),
            arrayOf(getString(R.string.tip40), getString(R.string.tip_21_0520_08))
        )
        dialog.setCallBack(object : CommonCenterTipDialog.OnCommonBottomTipDialogCallBack {
            override fun onRed() {
                dialog.dismiss()
            }

            // The dialog stays open here and is not dismissed when logout is requested.
            override fun onGreen() {
                mViewModel.logout(code)
            }
        })
        dialog.show()
    }

    override fun addObserve() {
        // UserBiz.logout clears the local session before relaunchApp(true) restarts the app.
        mViewModel.logoutResult.observe(this) {
            ToastUtils.showShort(R.string.tip_21_0901_02)
            UserBiz.logout()
            AppUtils.relaunchApp(true)
        }
    }

}
