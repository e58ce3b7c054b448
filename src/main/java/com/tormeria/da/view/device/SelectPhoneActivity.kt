/*
 * Lets the user pick one of three phone alert modes and keeps the choice under "select_phone_type"
 * in SPUtils. The stored value is applied again on open. Each tap goes through setPhoneAlertType,
 * which saves the code and marks only the matching row as selected.
 */
package com.tormeria.da.view.device

import com.blankj.utilcode.util.SPUtils
import com.tormeria.common.base.BaseActivity
import com.tormeria.common.base.NoViewModel
import com.tormeria.da.R
import com.tormeria.da.databinding.ActivitySelectPhoneBinding
import com.tormeria.da.util.ImageUtil

/**
 * 选择手机提示方式
 */
class SelectPhoneActivity : BaseActivity<NoViewModel, ActivitySelectPhoneBinding>() {

    override fun initViews() {
        mBinding.mTopBar.setCallBack { finish() }
        // 获取存储的手机提示设置
        setPhoneAlertType(SPUtils.getInstance().getInt("select_phone_type"))
        // 设置手机提示方式
        mBinding.llBellVibrate.setOnClickListener { setPhoneAlertType(1) }
        mBinding.llBell.setOnClickListener { setPhoneAlertType(2) }
        mBinding.llShock.setOnClickListener { setPhoneAlertType(3) }
    }

    /**
     * 设置手机提示方式
     */
    private fun setPhoneAlertType(type: Int) {
        SPUtils.getInstance().put("select_phone_type", type)
        ImageUtil.load(this, if (type == 1) R.drawable.ic_select_show else R.drawable.ic_select_hide, mBinding.ivBellVibrate)
        ImageUtil.load(this, if (type == 2) R.drawable.ic_select_show else R.drawable.ic_select_hide, mBinding.ivBell)
        ImageUtil.load(this, if (type == 3) R.drawable.ic_select_show else R.drawable.ic_select_hide, mBinding.ivShock)
    }
}
