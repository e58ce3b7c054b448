/*
 * Runs the phone-number registration screen: the user enters a number, requests a verification
 * code, ticks the agreement box and submits, and on success moves on to SetPwdActivity. Text
 * watchers and the checkbox call setLoginView to keep the Next button in step with the input.
 * RegisterViewModel does the network work and reports back through three LiveData observed in
 * addObserve. The region row holds the chosen CountryModel in its view tag; it is filled either by
 * SelectCountryActivity's result or by a location-based lookup fed through EventBus. EventBus is
 * registered in initViews and unregistered in onDestroy, where the resend countdown is also
 * cancelled.
 */
package com.tormeria.da.module.login.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils

import androidx.activity.result.contract.ActivityResultContracts

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.tormeria.common.base.BaseActivity
import com.tormeria.common.network.entity.BasicResponse
import com.tormeria.commonui.MyTitleBar
import com.tormeria.commonui.TextWatcherAdapter
import com.tormeria.commponent.ServiceManager
import com.tormeria.commponent.module.h5.H5Config
import com.tormeria.commponent.module.h5.H5Service
import com.tormeria.da.R
import com.tormeria.da.databinding.ActivityRegBinding
import com.tormeria.da.h5.WebActivity
import com.tormeria.da.model.event.LocationEvent
import com.tormeria.da.module.event.PageEventConstants
import com.tormeria.da.module.event.PageEventManager
import com.tormeria.da.module.login.viewmodel.RegisterViewModel
import com.tormeria.da.util.aMap.AMapLocationUtil
import com.tormeria.da.view.user.user.SelectCountryActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RegisterActivity : BaseActivity<RegisterViewModel, ActivityRegBinding>() {

    /**
     * Country found from the device location; it is passed to the country picker as "param_1" so
     * the picker can show it alongside the current choice.
     */
    private var locationCountryModel: BasicResponse.CountryModel? = null

    /**
     * Reads the picked CountryModel from the "param_2" extra of an OK result and shows it; any
     * other result code leaves the current region unchanged.
     */
    private val selectCountryActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val data = it.data
                val model = data?.getSerializableExtra("param_2") as BasicResponse.CountryModel
                showRegionViewData(model)
            }
        }

    override fun initViews() {
        EventBus.getDefault().register(this)
        // The region row starts hidden, so its click listener and the displayed country only
        // matter once something makes it visible again.
        mBinding.rlRegion.visibility = View.GONE
        mBinding.etPhone.setHint(R.string.login_shoujihaoma)
        // setLoginView checks this input type to choose between phone and email validation, so
        // this line selects the phone rule.
        mBinding.etPhone.inputType = InputType.TYPE_CLASS_PHONE
        SpanUtils.with(mBinding.btnLogin)
            .append(getString(R.string.have_account))
            .appendLine(getString(R.string.go_login))
            .setForegroundColor(
                resources.getColor(
                    R.color.normal_color
                )
            )
            .create()
        // Builds the agreement line from four string pieces; only the two pieces followed by
        // setClickSpan open a page, the user agreement and the privacy policy respectively.
        SpanUtils.with(mBinding.tvTip)
            .append(getString(R.string.device_had_read_and_agree))
            .append(getString(R.string.tip69))
            .setClickSpan(resources.getColor(R.color.normal_e6825a), false) { view ->
                val h5Service = ServiceManager.getService("/h5/api") as H5Service
                val config =
                    H5Config.Builder()
                        .setTitle(getString(R.string.protocol_yonghuxieyi))
                        .setUrl("https://legal.example/user_agreement.html")
                        .build()
                h5Service.open(context, config)
            }
            .append(getString(R.string.tip70))
            .append(getString(R.string.tip71))
            .setClickSpan(resources.getColor(R.color.normal_e6825a), false) {
                val h5Service = ServiceManager.getService("/h5/api") as H5Service
                val config =
                    H5Config.Builder()
                        .setTitle(getString(R.string.protocol_yinsizhengce))
                        .setUrl("https://legal.example/privacy_policy.html")
                        .build()
                h5Service.open(context, config)
            }
            .create()
        // A transparent highlight stops the clickable spans from flashing a background colour when
        // tapped.
        mBinding.tvTip.highlightColor = resources.getColor(android.R.color.transparent)
        initListener()
    }

    override fun onResume() {
        super.onResume()
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_REGISTER)
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_REGISTER)
    }

    override fun onDestroy() {
        countDownTimer.cancel()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Back always returns to LoginActivity and closes this screen instead of just popping the
     * stack, so the login screen is shown even when it is not beneath this one.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    private fun initListener() {
        mBinding.topBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                onBackPressed()
            }

            override fun onClickMenu() {
                WebActivity.openByUrl(
                    context,
                    getString(R.string.help),
                    "http://help.example/login/login_problem/login_problem.html"
                )
            }
        })

        mBinding.btnLogin.setOnClickListener {
            onBackPressed()
        }

        mBinding.etPhone.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                // Removing spaces calls setText, which fires this watcher again; the second pass
                // finds no space and goes straight to setLoginView, so it does not loop. The
                // cursor is moved to the end because setText resets it.
                if (s.toString().contains(" ")) {
                    val value = s.toString().replace(" ", "")
                    mBinding.etPhone.setText(value)
                    mBinding.etPhone.setSelection(value.length)
                }
                setLoginView()
            }
        })


        mBinding.etCode.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                setLoginView()
            }
        })

        mBinding.tvCode.setOnClickListener {
            // The code request is made only for a number that passes the simple mobile check;
            // otherwise a toast is shown and no request or event is sent.
            if (RegexUtils.isMobileSimple(mBinding.etPhone.text.toString())) {
                mViewModel.sendCode(mBinding.etPhone.text.toString())
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_REGISTER_VERIFICATION_CODE)
            } else {
                ToastUtils.showShort(R.string.tip50)
            }
        }

        mBinding.cbOk.setOnCheckedChangeListener { buttonView, isChecked ->
            setLoginView()
        }

        // The page event is logged on every tap, even when next stops because the agreement box is
        // unticked.
        mBinding.btnNext.setOnClickListener {
            next()
            PageEventManager.get().onEventMessage(PageEventConstants.EVENT_REGISTER_NEXT)
        }

        // The current selection is read from the row's tag, which showRegionViewData sets; with no
        // tag the picker gets no "param_2".
        mBinding.rlRegion.setOnClickListener {
            val intent = Intent(this, SelectCountryActivity::class.java)
            val model = locationCountryModel
            if (model != null) {
                intent.putExtra("param_1", model)
            }
            if (mBinding.rlRegion.tag != null) {
                intent.putExtra("param_2", mBinding.rlRegion.tag as BasicResponse.CountryModel)
            }
            selectCountryActivityResultLauncher.launch(intent)
        }

    }


    override fun addObserve() {
        mViewModel.sendCodeResult.observe(this) {
            // Each successful send restarts the 60-second countdown, which disables the code
            // button until it finishes.
            countDownTimer.start()
        }

        // The phone and code are read from the fields again at this point, so the values passed on
        // are whatever the fields hold when the result comes back.
        mViewModel.verificationResult.observe(this) {
            startActivity(
                Intent(this, SetPwdActivity::class.java)
                    .putExtra("account", mBinding.etPhone.text.toString())
                    .putExtra("code", mBinding.etCode.text.toString())
                    .putExtra("param_1", 22)
            )
            finish()
        }

        // Null results are ignored. A non-null result both stores the location country and
        // replaces the shown region, even one the user already picked.
        mViewModel.countryModelData.observe(this){
            if(it != null){
                locationCountryModel = it
                showRegionViewData(it)
            }
        }

    }


    /**
     * Next is enabled only when the account matches the rule for the current input type and the
     * code field is not empty; for example "13800000000" with an empty code keeps the button
     * disabled.
     */
    private fun setLoginView() {
        val account = mBinding.etPhone.text.toString()
        val code = mBinding.etCode.text.toString()
        if (mBinding.etPhone.inputType == InputType.TYPE_CLASS_PHONE) {
            if (RegexUtils.isMobileSimple(account) && !TextUtils.isEmpty(code)) {
                mBinding.btnNext.isEnabled = true
            } else {
                mBinding.btnNext.isEnabled = false
            }
        } else {
            if (RegexUtils.isEmail(account) && !TextUtils.isEmpty(code)) {
                mBinding.btnNext.isEnabled = true
            } else {
                mBinding.btnNext.isEnabled = false
            }
        }

    }


    /**
     * The agreement box is checked here rather than in setLoginView, so Next can be tapped while
     * unticked and only gets a toast and a shake of the agreement row.
     */
    private fun next() {
        if (mBinding.cbOk.isChecked) {
            mViewModel.verification(
                mBinding.etPhone.text.toString(),
                mBinding.etCode.text.toString()
            )
        } else {
            ToastUtils.showShort(R.string.privacy_check_tip)
            val shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.translate_checkbox_shake)
            mBinding.llAgreement.startAnimation(shakeAnimation)
        }
    }


    /**
     * 请求权限
     */
    private fun reqPermission() {
        // Location starts at once when both permissions are already granted; otherwise it starts
        // only after they are granted, and nothing happens on denial.
        if (!PermissionUtils.isGranted(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            PermissionUtils.permission(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ).callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    AMapLocationUtil.getInstance("获取国家要用")
                        .startLocation()
                }

                override fun onDenied() {
                }

            }).request()
        } else {
            AMapLocationUtil.getInstance("获取国家要用")
                .startLocation()
        }

    }

    /**
     * Runs on the main thread. Events whose mapType differs from the tag used to start location
     * are ignored, and the first matching event stops location, so only one lookup is made per
     * start.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocationEvent(location: LocationEvent) {
        if (location.mapType != "获取国家要用") return
        AMapLocationUtil.getInstance("获取国家要用").stopLocation()
        LogUtils.i(TAG, "onLocationEvent: location$location")
        var country = ""
        // One specific country name is rewritten to a different label before lookup; any other
        // name is passed through unchanged.
        if ("中国".contentEquals(location.country)) {
            country = "中国大陆"
        } else {
            country = location.country
        }

        mViewModel.findCountryModel(country)

    }


    /**
     * 展示地区信息
     */
    private fun showRegionViewData(locationCountry: BasicResponse.CountryModel) {
        mBinding.tvCountry.text = locationCountry.locale
        mBinding.rlRegion.tag = locationCountry
    }

    /**
     * Counts down 60 000 ms in 1 000 ms steps; the label is the remaining time divided by 1000
     * with integer division, so 45 500 ms shows "45 S". When it finishes the button text is reset
     * and the button is enabled again.
     */
    private val countDownTimer = object : CountDownTimer((1000 * 60).toLong(), 1000) {
        override fun onTick(millisUntilFinished: Long) {
            mBinding.tvCode.text = "${millisUntilFinished.div(1000)} S"
            mBinding.tvCode.isEnabled = false
        }

        override fun onFinish() {
            mBinding.tvCode.setText(R.string.registered_fasongyanzhengma)
            mBinding.tvCode.isEnabled = true
        }
    }


}
