package com.tormeria.da.module.login.ui

import android.text.Editable
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.blankj.utilcode.util.ToastUtils
import com.tormeria.common.base.BaseActivity
import com.tormeria.commonui.TextWatcherAdapter
import com.tormeria.da.R
import com.tormeria.da.databinding.ActivityUpdatePwdBinding
import com.tormeria.da.module.login.viewmodel.UpdatePwdViewModel

/**
 * 修改密码: the SMS code checked by SmsCodeActivity arrives as the "code" extra and is sent with
 * the new password.
 */
class UpdatePwdActivity : BaseActivity<UpdatePwdViewModel, ActivityUpdatePwdBinding>() {

    private var code: String? = null

    override fun initData() {
        code = intent.getStringExtra("code")
    }

    override fun initViews() {
        mBinding.topBar.setCallBack {
            finish()
        }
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
        // The view tag holds the state: "1" means shown, anything else masked.
        mBinding.ivShowHidePw.setOnClickListener { v ->
            if (v.tag != "1") {
                v.tag = "1"
                mBinding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                mBinding.ivShowHidePw.setImageResource(R.drawable.ic_pwd_show)
            } else {
                v.tag = "0"
                mBinding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                mBinding.ivShowHidePw.setImageResource(R.drawable.ic_pwd_hide)
            }
        }
        mBinding.ivShowHidePw2.setOnClickListener { v ->
            if (v.tag != "1") {
                v.tag = "1"
                mBinding.etPassword2.transformationMethod = HideReturnsTransformationMethod.getInstance()
                mBinding.ivShowHidePw2.setImageResource(R.drawable.ic_pwd_show)
            } else {
                v.tag = "0"
                mBinding.etPassword2.transformationMethod = PasswordTransformationMethod.getInstance()
                mBinding.ivShowHidePw2.setImageResource(R.drawable.ic_pwd_hide)
            }
        }
        mBinding.btnOk.setOnClickListener {
            submit()
        }
        setButtonView()
    }

    /**
     * Only checks that both fields are filled; matching and length are checked in submit().
     */
    private fun setButtonView() {
        val password = mBinding.etPassword.text.toString()
        val pwdConfirm = mBinding.etPassword2.text.toString()
        mBinding.btnOk.isEnabled = !TextUtils.isEmpty(password) && !TextUtils.isEmpty(pwdConfirm)
    }

    private fun submit() {
        val newPassword = mBinding.etPassword.text.toString()
        val pwdConfirm = mBinding.etPassword2.text.toString()
        if (newPassword != pwdConfirm) {
            ToastUtils.showShort(R.string.tip4)
            return
        }
        // 8 to 16 characters inclusive.
        if (newPassword.length < 8 || newPassword.length > 16) {
            ToastUtils.showShort(R.string.registered_tip2)
            return
        }
        mViewModel.updatePwd(newPassword, code ?: "")
    }

    override fun addObserve() {
        mViewModel.updatePwdResult.observe(this) {
            ToastUtils.showShort(R.string.successful)
            finish()
        }
    }
}
