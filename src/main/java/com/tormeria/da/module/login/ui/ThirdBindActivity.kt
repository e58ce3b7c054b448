package com.tormeria.da.module.login.ui

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.tencent.tauth.Tencent
import com.tormeria.common.base.BaseActivity
import com.tormeria.common.network.entity.BindEntity
import com.tormeria.common.storage.UserDao
import com.tormeria.da.R
import com.tormeria.da.databinding.ActivityThirdBindBinding
import com.tormeria.da.module.login.LoginEnum
import com.tormeria.da.module.login.LoginListener
import com.tormeria.da.module.login.viewmodel.ThirdBindVIewModel
import com.tormeria.da.util.SafeUtils

/**
 * 第三方账号绑定: shows whether QQ and WeChat are bound, and binds an unbound one. The platform
 * SDK only supplies the openId here (no sign-in); the bind request then goes to the server.
 */
class ThirdBindActivity : BaseActivity<ThirdBindVIewModel, ActivityThirdBindBinding>() {

    private val loginListener = object : LoginListener() {
        override fun onLoginSuccess(loginType: LoginEnum) {
        }

        override fun onOpenId(openId: String?, accessToken: String?, loginType: LoginEnum) {
            mViewModel.bind(openId ?: "", loginType.platform.toString())
        }

        override fun onLoginFail(errorCode: String?, errorMessage: String?, loginType: LoginEnum) {
            ToastUtils.showShort(errorMessage)
        }

        override fun onLoginCancel(loginType: LoginEnum) {
            ToastUtils.showShort(getString(R.string.tip34))
        }
    }

    override fun initViews() {
        mBinding.topBar.setCallBack {
            finish()
        }
        // The layout's exit button belongs to the account screen (SafeActivity), not to binding.
        mBinding.btnExit.visibility = View.GONE
        val phone = UserDao.getUser()?.phone
        if (!phone.isNullOrEmpty()) {
            mBinding.tvPhone.text = SafeUtils.mosaicPhone(phone)
        }
    }

    override fun addObserve() {
        mViewModel.bindResult.observe(this) {
            showBindView(it)
        }
        mViewModel.bindData.observe(this) {
            if (it == true) {
                ToastUtils.showShort(R.string.successful)
                mViewModel.getBind()
            }
        }
    }

    override fun loadData() {
        mViewModel.getBind()
    }

    /**
     * A bound platform shows as bound and takes no tap; an unbound one starts its bind.
     */
    private fun showBindView(bindEntity: BindEntity?) {
        val qqBind = bindEntity?.isQqBind == true
        val wechatBind = bindEntity?.isWechatBind == true
        mBinding.tvQQ.setText(if (qqBind) R.string.third_bind_bound else R.string.third_bind_unbound)
        mBinding.tvWeChat.setText(if (wechatBind) R.string.third_bind_bound else R.string.third_bind_unbound)
        mBinding.ivArrow.visibility = if (qqBind) View.INVISIBLE else View.VISIBLE
        mBinding.ivArrow2.visibility = if (wechatBind) View.INVISIBLE else View.VISIBLE
        mBinding.llQQ.setOnClickListener(if (qqBind) null else View.OnClickListener {
            mViewModel.bindThird(LoginEnum.QQ, this, loginListener)
        })
        mBinding.llWechat.setOnClickListener(if (wechatBind) null else View.OnClickListener {
            mViewModel.bindThird(LoginEnum.WECHAT, this, loginListener)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // QQ 登录回调
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mViewModel.loginRepository.uiListener)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel.removeListener(loginListener)
    }
}
