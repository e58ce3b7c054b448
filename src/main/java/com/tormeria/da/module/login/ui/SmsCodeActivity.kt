/*
 * Phone verification screen: the user enters a phone number, requests an SMS code, types it in,
 * and both values are verified through SmsCodeViewModel. The title and a "type" value come from
 * the launching intent; the type is sent with verification and handed back in the result. A
 * 60-second countdown on the send-code label starts only when the view model reports a sent code,
 * and it is cancelled in onDestroy. On successful verification, resultCallBack returns phone, code
 * and type to the caller and closes.
 */
package com.tormeria.da.module.login.ui

import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.view.View
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.tormeria.common.base.BaseActivity
import com.tormeria.common.base.BaseViewModel
import com.tormeria.commonui.TextWatcherAdapter
import com.tormeria.da.R
import com.tormeria.da.databinding.ActivitySendSmsCodeBinding
import com.tormeria.da.module.login.viewmodel.SmsCodeViewModel

open class SmsCodeActivity<T : BaseViewModel?, V : ViewBinding?> : BaseActivity<SmsCodeViewModel, ActivitySendSmsCodeBinding>() {
    private var title: String? = null
    private var type: String? = null

    //验证码倒计时
    private val countDownTimer: CountDownTimer = object : CountDownTimer((60 * 1000).toLong(), 1000) {
        // Ticks every second and the label shows whole seconds left, e.g. 42700 ms becomes "42 S".
        // The label stays disabled, so no second request can be sent mid-count.
        override fun onTick(millisUntilFinished: Long) {
            mBinding.tvCode.text = (millisUntilFinished / 1000).toInt().toString() + " S"
            mBinding.tvCode.isEnabled = false
        }

        // Restores the send label and re-enables it once the 60 seconds run out.
        override fun onFinish() {
            mBinding.tvCode.text = getString(R.string.registered_fasongyanzhengma)
            mBinding.tvCode.isEnabled = true
        }
    }

    override fun initData() {
        title = intent.getStringExtra("title")
        type = intent.getStringExtra("type")

        mBinding.topBar.setTitleText(title)
        mBinding.etPhone.hint = getString(R.string.login_shoujihaoma)
        mBinding.etPhone.setInputType(InputType.TYPE_CLASS_PHONE)
    }

    /**
     * Cancelling stops further ticks from writing to the views of a destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
    }

    override fun initViews() {
        mBinding.topBar.setCallBack { finish() }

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

        mBinding.btnNext.setOnClickListener { v: View? -> next() }
        mBinding.tvCode.setOnClickListener { v: View? -> sendCode() }
    }

    /**
     * Only a number passing the simple mobile check is sent; otherwise a toast is shown and
     * nothing is requested.
     */
    private fun sendCode() {
        if (!RegexUtils.isMobileSimple(mBinding.etPhone.text.toString())) {
            ToastUtils.showShort(R.string.tip50)
            return
        }
        mViewModel.senCode(mBinding.etPhone.text.toString())
    }

    /**
     * Next is enabled whenever both fields have text; the number's format is not checked here.
     */
    private fun setBtnView() {
        mBinding.btnNext.setEnabled(
            !TextUtils.isEmpty(mBinding.etPhone.text.toString())
                    && !TextUtils.isEmpty(mBinding.etCode.text.toString())
        )
    }

    /**
     * type must have been supplied by the launching intent; it is passed along with the phone and
     * code.
     */
    private fun next() {
        mViewModel.verification(mBinding.etPhone.text.toString(), mBinding.etCode.text.toString(), type!!)
    }

    override fun addObserve() {
        // The countdown starts on a reported send rather than on the tap, so a failed request
        // leaves the label usable.
        mViewModel.sendCodeResult.observe(this){
            countDownTimer.start()
        }

        mViewModel.verificationResult.observe(this){
            resultCallBack()
        }
    }

    /**
     * Open so subclasses can act on successful verification; by default the entered values and
     * type go back to the caller as RESULT_OK.
     */
    open fun resultCallBack() {
        setResult(
            RESULT_OK,
            Intent()
                .putExtra("account", mBinding.etPhone.text.toString())
                .putExtra("code", mBinding.etCode.text.toString())
                .putExtra("type", type)
        )
        finish()
    }
}
