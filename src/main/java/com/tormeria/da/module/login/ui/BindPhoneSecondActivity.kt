/*
 * Second step of binding a phone number, where the user sets a new password. initData reads the
 * account and code passed by BindPhoneActivity, and submit later sends them with the password. The
 * user types the password twice, and the button is enabled only while both fields are non-empty. A
 * successful bindAccountResult triggers a user info reload, and only after userInfoResult arrives
 * does the screen open SafeActivity and close. Each result is handled by its own observer in that
 * order.
 */
package com.tormeria.da.module.login.ui

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.blankj.utilcode.util.ToastUtils
import com.tormeria.common.base.BaseActivity
import com.tormeria.commonui.TextWatcherAdapter
import com.tormeria.da.R
import com.tormeria.da.databinding.ActivityBindPhoneSecondBinding
import com.tormeria.da.module.login.viewmodel.BindPhoneViewModel
import com.tormeria.da.view.user.user.SafeActivity

/**
 * 绑定手机号第二步，设置新密码
 */
class BindPhoneSecondActivity :
    BaseActivity<BindPhoneViewModel, ActivityBindPhoneSecondBinding>() {

    /**
     * These hold the intent extras and stay null if the extras are missing; submit uses them as
     * non-null.
     */
    private var account: String? = null
    private var code: String? = null
    override fun initData() {
        account = intent.getStringExtra("account")
        code = intent.getStringExtra("code")
    }


    override fun initViews() {
        mBinding.topBar.setCallBack {
            finish()
        }
        // Both watchers run setButtonView on every edit, so the button state always reflects the
        // current contents of both fields.
        mBinding.etPassword.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                setButtonView()
            }
        })
        mBinding.etPassword2.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                setButtonView()
            }
        })

        // The view tag records the visibility state: "0" switches the field to plain text and
        // stores "1", and any other tag switches it back to masked text and stores "0".
        mBinding.ivShowHidePw.setOnClickListener { v ->
            if (v.getTag().toString() == "0") {
                v.setTag("1")
                mBinding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                mBinding.ivShowHidePw.setImageResource(R.drawable.ic_pwd_show)
            } else {
                v.setTag("0")
                mBinding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                mBinding.ivShowHidePw.setImageResource(R.drawable.ic_pwd_hide)
            }
        }
        // This works the same way as the first toggle, but acts on the confirmation field and its
        // own icon.
        mBinding.ivShowHidePw2.setOnClickListener { v ->
            if (v.getTag().toString() == "0") {
                v.setTag("1")
                mBinding.etPassword2.transformationMethod = HideReturnsTransformationMethod.getInstance()
                mBinding.ivShowHidePw2.setImageResource(R.drawable.ic_pwd_show)
            } else {
                v.setTag("0")
                mBinding.etPassword2.transformationMethod = PasswordTransformationMethod.getInstance()
                mBinding.ivShowHidePw2.setImageResource(R.drawable.ic_pwd_hide)
            }
        }
        mBinding.btnOk.setOnClickListener {
            submit()
        }
    }

    /**
     * This only checks for empty fields; matching and length are checked when the user submits.
     */
    private fun setButtonView() {
        val password: String = mBinding.etPassword.getText().toString()
        val pwdConfirm: String = mBinding.etPassword2.getText().toString()
        if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(pwdConfirm)) {
            mBinding.btnOk.setEnabled(true)
        } else {
            mBinding.btnOk.setEnabled(false)
        }
    }

    private fun submit() {
        val newPassword: String = mBinding.etPassword.getText().toString()
        val pwdConfirm: String = mBinding.etPassword2.getText().toString()
        // The match check runs first, so mismatched entries show tip4 even if their length is also
        // out of range.
        if (newPassword != pwdConfirm) {
            ToastUtils.showShort(R.string.tip4)
            return
        }

        // The allowed range is 8 to 16 characters inclusive: "abc12345" (8) passes, and a
        // 7-character or 17-character password shows registered_tip2.
        if (newPassword.length < 8 || newPassword.length > 16) {
            ToastUtils.showShort(R.string.registered_tip2)
            return
        }


        // The account and code come from the first step, and the code is not re-entered here.
        mViewModel.bindAccount(account!!,code!!,newPassword)

    }

    override fun addObserve() {
        // The payload is ignored, and any emitted bind result starts the user info reload.
        mViewModel.bindAccountResult.observe(this) {
            mViewModel.getUserInfo()
        }

        // SafeActivity opens only after the user info is refreshed.
        mViewModel.userInfoResult.observe(this) {
            startActivity(Intent(this, SafeActivity::class.java))
            finish()
        }
    }

}
