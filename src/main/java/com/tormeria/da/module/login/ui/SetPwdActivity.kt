/*
 * Final step of a sign-up flow: it reads the account and code from the launching intent, lets the
 * user type a password twice, and registers through RegisterViewModel. Typing in either field
 * re-evaluates whether the confirm button is enabled. Tapping the button runs submit, which checks
 * the pair before handing the password to onSubmitNext. The outcome arrives through
 * registerResult, observed in addObserve, which stores the user and moves on to MainActivity.
 * Page-view start and end events are reported in onResume and onPause.
 */
package com.tormeria.da.module.login.ui

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.tormeria.common.base.BaseActivity
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.storage.UserDao
import com.tormeria.commonui.MyTitleBar
import com.tormeria.commonui.TextWatcherAdapter
import com.tormeria.da.R
import com.tormeria.da.databinding.ActivitySetPwdBinding
import com.tormeria.da.h5.WebActivity
import com.tormeria.da.module.event.PageEventConstants
import com.tormeria.da.module.event.PageEventManager
import com.tormeria.da.module.login.viewmodel.RegisterViewModel
import com.tormeria.da.view.MainActivity

open class SetPwdActivity<VM : BaseViewModel?, DB : ViewBinding?> : BaseActivity<RegisterViewModel, ActivitySetPwdBinding>() {
    /**
     * Filled from the launching intent in initData and passed unchanged to register; being
     * protected, subclasses can read both.
     */
    protected var account: String? = null
    protected var code: String? = null
    /**
     * Read once, on first use; when the intent carries no "param_1" extra the value falls back to
     * 22.
     */
    private val areaId: Int by lazy {
        intent.getIntExtra("param_1", 22)
    }

    override fun initData() {
        account = intent.getStringExtra("account")
        code = intent.getStringExtra("code")
    }

    override fun initViews() {
        mBinding.topBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                onBackPressed()
            }

            override fun onClickMenu() {
                WebActivity.openByUrl(context, getString(R.string.help), "http://h5.vendor.example/login/login_problem/login_problem.html")
            }
        })

        // Both password fields call the same routine, so the button state always reflects the
        // current pair.
        mBinding.etPassword.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                setButtonView()
            }
        })

        mBinding.etPassword2.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                setButtonView()
            }
        })

        // The view's tag tracks visibility: "1" means plain text is shown and "0" means masked.
        // Any other tag, including none, takes the masking branch and sets "0".
        mBinding.ivShowHidePw.setOnClickListener { v ->
            if (v.tag.toString() == "0") {
                v.tag = "1"
                mBinding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                mBinding.ivShowHidePw.setImageResource(R.drawable.ic_pwd_show)
            } else {
                v.tag = "0"
                mBinding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                mBinding.ivShowHidePw.setImageResource(R.drawable.ic_pwd_hide)
            }
        }

        // Same toggle for the confirmation field with its own tag, so each field is shown or
        // hidden on its own.
        mBinding.ivShowHidePw2.setOnClickListener { v ->
            if (v.tag.toString() == "0") {
                v.tag = "1"
                mBinding.etPassword2.transformationMethod = HideReturnsTransformationMethod.getInstance()
                mBinding.ivShowHidePw2.setImageResource(R.drawable.ic_pwd_show)
            } else {
                v.tag = "0"
                mBinding.etPassword2.transformationMethod = PasswordTransformationMethod.getInstance()
                mBinding.ivShowHidePw2.setImageResource(R.drawable.ic_pwd_hide)
            }
        }

        mBinding.btnOk.setOnClickListener { submit() }
    }

    /**
     * Back, whether from the system or the title bar, opens RegisterActivity as a new screen and
     * closes this one rather than popping the stack.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, RegisterActivity::class.java))
        finish()
    }

    /**
     * Enables the button only when both fields are non-empty; it does not compare them, which
     * submit does.
     */
    private fun setButtonView() {
        val pwd = mBinding.etPassword.text.toString()
        val pwd2 = mBinding.etPassword2.text.toString()
        if (!TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(pwd2)) {
            mBinding.btnOk.isEnabled = true
            return
        }
        mBinding.btnOk.isEnabled = false
    }

    /**
     * Checks run in order, mismatch first and then length and form, so two unequal 5-character
     * entries get the mismatch message rather than the format one. Length must be 8 to 16
     * inclusive: 7 characters fail and 16 pass.
     */
    private fun submit() {
        val pwd = mBinding.etPassword.text.toString()
        val pwd2 = mBinding.etPassword2.text.toString()
        if (pwd != pwd2) {
            ToastUtils.showShort(R.string.tip4)
            return
        }
        if (pwd.length < 8 || pwd.length > 16 || !mViewModel.isPasswordForm(pwd)) {
            ToastUtils.showShort(R.string.registered_tip2)
            return
        }
        // The set-password event is logged only after every check has passed and the next step has
        // been started.
        onSubmitNext(pwd)
        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_SET_PASSWORD_NEXT)
    }

    /**
     * The default next step registers with the stored account and code plus the chosen area id;
     * subclasses can override it to use the password differently.
     */
    open fun onSubmitNext(pwd: String) {
        mViewModel.register(account!!, code!!, pwd, areaId)
    }

    override fun addObserve() {
        // Each registration result is saved as the current user before MainActivity opens, and
        // this screen is finished so back does not return to it.
        mViewModel.registerResult.observe(this) { model ->
            UserDao.saveUser(model)
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPageEnd in onPause, so each visible period of this page is reported once.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_REGISTER_SET_PASSWORD)
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_REGISTER_SET_PASSWORD)
    }
}
