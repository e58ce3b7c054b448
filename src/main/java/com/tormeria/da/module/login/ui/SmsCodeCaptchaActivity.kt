/*
 * Captcha-guarded SMS code step: it shows an image captcha, asks for its answer, then requests an
 * SMS code through SmsCodeCaptchaViewModel. The phone field is prefilled from the stored user. The
 * first captcha is fetched in loadData by simulating a tap on the image, every later tap fetches a
 * new one, and captchaResult puts the bitmap on screen. A 60-second countdown starts when
 * logoutSendCodeResult emits. Next returns only the typed SMS code to the caller as RESULT_OK,
 * without verifying it here.
 */
package com.tormeria.da.module.login.ui

import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.tormeria.common.base.BaseActivity
import com.tormeria.common.storage.UserDao
import com.tormeria.commonui.TextWatcherAdapter
import com.tormeria.da.R
import com.tormeria.da.databinding.ActivitySmsCodeCaptchaBinding
import com.tormeria.da.module.login.viewmodel.SmsCodeCaptchaViewModel

class SmsCodeCaptchaActivity : BaseActivity<SmsCodeCaptchaViewModel, ActivitySmsCodeCaptchaBinding>() {
    //验证码倒计时
    private val countDownTimer: CountDownTimer = object : CountDownTimer((60 * 1000).toLong(), 1000) {
        // Shows whole seconds left, e.g. 9800 ms as "9 S", keeping the label disabled until
        // onFinish re-enables it.
        override fun onTick(millisUntilFinished: Long) {
            mBinding.tvCode.text = (millisUntilFinished / 1000).toInt().toString() + " S"
            mBinding.tvCode.isEnabled = false
        }

        override fun onFinish() {
            mBinding.tvCode.text = getString(R.string.registered_fasongyanzhengma)
            mBinding.tvCode.isEnabled = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so no tick updates views after destruction.
        countDownTimer.cancel()
    }

    override fun loadData() {
        // Triggers the image's click listener to load the first captcha. This works only if
        // initViews has already attached that listener, since callOnClick does nothing without
        // one.
        mBinding.ivImage.callOnClick()
    }

    override fun initViews() {
        mBinding.topBar.setCallBack { finish() }

        mBinding.etPhone.setHint(R.string.reg_phone_hint)
        mBinding.etPhone.setInputType(InputType.TYPE_CLASS_PHONE)

        val user = UserDao.getUser()
        // Prefills the stored user's phone; the watchers are added afterwards, so this text does
        // not trigger setBtnView.
        mBinding.etPhone.setText(user.phone)

        mBinding.etPhone.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                setBtnView()
            }
        })

        mBinding.etCode.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                setBtnView()
            }
        })

        mBinding.etImageCode.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                setBtnView()
            }
        })

        mBinding.ivImage.setOnClickListener { v: View? ->
            mViewModel.getCaptcha()
        }

        mBinding.btnNext.setOnClickListener { v: View? -> next() }
        mBinding.tvCode.setOnClickListener { v: View? -> sendCode() }
    }

    private fun sendCode() {
        val phone: String = mBinding.etPhone.getText().toString()
        // && binds tighter than ||. The number must pass the mobile check when the field is a
        // phone field, or the email check when it is an email field.
        if (mBinding.etPhone.getInputType() == InputType.TYPE_CLASS_PHONE && !RegexUtils.isMobileSimple(phone) || mBinding.etPhone.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS && !RegexUtils.isEmail(phone)) {
            ToastUtils.showShort(R.string.tip50)
            return
        }

        // An empty captcha answer stops the request with a toast before anything is sent.
        if (TextUtils.isEmpty(mBinding.etImageCode.getText().toString())) {
            ToastUtils.showShort(R.string.tip_21_0901_01)
            return
        }

        // Only the captcha answer is passed; the phone number is not part of this call.
        mViewModel.logoutSendCode(mBinding.etImageCode.getText().toString())
    }

    /**
     * All three fields must be non-empty to enable Next.
     */
    private fun setBtnView() {
        mBinding.btnNext.setEnabled(
            !TextUtils.isEmpty(mBinding.etPhone.getText().toString())
                && !TextUtils.isEmpty(mBinding.etCode.getText().toString())
                && !TextUtils.isEmpty(mBinding.etImageCode.getText().toString())
        )
    }

    private fun next() {
        // Repeats the emptiness check, so a call with any blank field does nothing.
        if (TextUtils.isEmpty(mBinding.etPhone.getText().toString())
            || TextUtils.isEmpty(mBinding.etImageCode.getText().toString())
            || TextUtils.isEmpty(mBinding.etCode.getText().toString())
        ) return

        // Only the SMS code goes back; the phone and captcha answer stay on this screen.
        val intent = Intent()
        intent.putExtra("code", mBinding.etCode.getText().toString())
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun addObserve() {
        // The countdown starts when a send result is reported, not when the label is tapped.
        mViewModel.logoutSendCodeResult.observe(this) { msg ->
            countDownTimer.start()
        }

        mViewModel.captchaResult.observe(this) { bitmap ->
            mBinding.ivImage.setImageBitmap(bitmap)
        }
    }
}
