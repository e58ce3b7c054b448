/*
 * Shows the privacy disclosure screen and hands the user's choice back to the caller as an
 * activity result. initData fills four sections with text whose titles are styled by
 * setSpannableStyle, and initViews wires the buttons. Confirming the first step swaps the privacy
 * scroll view for the permission scroll view and replaces both buttons with one acknowledgement
 * button, which finishes with RESULT_OK. Cancel finishes with RESULT_CANCELED. The agreement and
 * policy links open in-app web pages through the H5 service.
 */
package com.tormeria.da.view.app

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SizeUtils
import com.tormeria.common.base.BaseActivity
import com.tormeria.common.base.BaseViewModel
import com.tormeria.commponent.ServiceManager
import com.tormeria.commponent.module.h5.H5Config
import com.tormeria.commponent.module.h5.H5Service
import com.tormeria.da.R
import com.tormeria.da.databinding.ActivityPrivacyPermissionBinding

class PrivacyPermissionActivity : BaseActivity<BaseViewModel, ActivityPrivacyPermissionBinding>() {

    override fun initData() {
        super.initData()

        mBinding.personContent.text = setSpannableStyle(getString(R.string.privacy_info_title), getString(R.string.privacy_info_desc))
        mBinding.sportContent.text = setSpannableStyle(getString(R.string.privacy_sport_title), getString(R.string.privacy_sport_desc))
        mBinding.healthContent.text = setSpannableStyle(getString(R.string.privacy_health_title), getString(R.string.privacy_health_desc))
        mBinding.conventionalContent.text = setSpannableStyle(getString(R.string.privacy_common_title), getString(R.string.privacy_common_desc))

        mBinding.agreeContent.text = getString(R.string.privacy_agree_desc)
    }

    override fun initViews() {
        super.initViews()

        // This is the first of two steps: it hides both choice buttons and the privacy text, so
        // RESULT_OK can only come from tvKnow on the permission view shown here.
        mBinding.ture.setOnClickListener {
            mBinding.ture.visibility = View.GONE
            mBinding.cancel.visibility = View.GONE
            mBinding.tvKnow.visibility = View.VISIBLE

            mBinding.privacyScrollview.visibility = View.GONE

            mBinding.permissionScrollview.visibility = View.VISIBLE

        }

        // SplashActivity finishes itself on any result other than RESULT_OK, so cancelling here
        // ends the launch flow.
        mBinding.cancel.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        mBinding.tvKnow.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }


        mBinding.tvUser.setOnClickListener {
            val build = H5Config.Builder()
                .setTitle(getString(R.string.protocol_yonghuxieyi))
                .setUrl("https://app.example/user_agreement.html")
                .build()
            (ServiceManager.getService("/h5/api") as H5Service).open(getContext() , build)
        }

        mBinding.tvPrivacy.setOnClickListener {
            val build = H5Config.Builder()
                .setTitle(getString(R.string.protocol_yinsizhengce))
                .setUrl("https://app.example/privacy_policy.html")
                .build()
            (ServiceManager.getService("/h5/api") as H5Service).open(getContext() , build)
        }
    }

    /**
     * Appends the title and then the description as one string and styles only the title range, so
     * the description keeps the TextView's own appearance. For a title of 6 characters, the span
     * covers indices 0 to 6.
     */
    private fun setSpannableStyle(title: String, desc: String): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        ssb.append(title, desc)
        ssb.setSpan(
            TextAppearanceSpan(
                null,
                Typeface.NORMAL,
                SizeUtils.dp2px(14f),
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_333333)),
                null
            ),
            0,
            title.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return ssb
    }
}
