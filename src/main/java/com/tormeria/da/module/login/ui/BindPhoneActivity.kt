/*
 * First step of binding a phone number. It reuses the SmsCodeActivity screen for entering a phone
 * number and an SMS code, adds a help menu that opens a web page, and relabels the button. Once
 * the base class calls resultCallBack, it hands the entered phone and code to
 * BindPhoneSecondActivity and closes itself.
 */
package com.tormeria.da.module.login.ui

import android.content.Intent
import com.tormeria.commonui.MyTitleBar
import com.tormeria.da.R
import com.tormeria.da.databinding.ActivitySendSmsCodeBinding
import com.tormeria.da.h5.WebActivity
import com.tormeria.da.module.login.viewmodel.SmsCodeViewModel

/**
 * 绑定手机号
 */
class BindPhoneActivity :
    SmsCodeActivity<SmsCodeViewModel, ActivitySendSmsCodeBinding>() {

    override fun initViews() {
        super.initViews()
        mBinding.topBar.setMenuText(getString(R.string.help))
        mBinding.topBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                // The page opens in WebActivity, with the same help string used as its title.
                WebActivity.openByUrl(context,getString(R.string.help),"http://h5.app.example/login/login_problem/login_problem.html")
            }
        })
        mBinding.btnNext.setText(R.string.confirm_bind)
    }

    override fun resultCallBack() {
        // The extra keys "account" and "code" must match the keys that BindPhoneSecondActivity
        // reads in initData.
        startActivity(Intent(this, BindPhoneSecondActivity::class.java).putExtra("account", mBinding.etPhone.text.toString()).putExtra("code", mBinding.etCode.text.toString()))
        finish()
    }


}
