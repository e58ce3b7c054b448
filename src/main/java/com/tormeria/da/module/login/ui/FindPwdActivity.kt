/*
 * Password-reset screen built on SetPwdActivity. It hides the title bar menu and relabels the
 * title and button. When the user submits, it sends the inherited account and code with the new
 * password to rePassword. A successful result returns the user to LoginActivity and closes this
 * screen.
 */
package com.tormeria.da.module.login.ui

import android.content.Intent
import com.tormeria.da.R
import com.tormeria.da.databinding.ActivitySetPwdBinding
import com.tormeria.da.module.login.viewmodel.RegisterViewModel

class FindPwdActivity : SetPwdActivity<RegisterViewModel, ActivitySetPwdBinding>() {

    override fun initViews() {
        super.initViews()
        mBinding.topBar.isShowMenu(false)
        mBinding.topBar.setTitle(getString(R.string.reset_password))
        mBinding.btnOk.text = getString(R.string.safe_xiugaimima)
    }

    /**
     * The argument order here (account, password, code) differs from bindAccount's (account, code,
     * password).
     */
    override fun onSubmitNext(pwd: String) {
        mViewModel.rePassword(account!!, pwd, code!!)
    }

    override fun addObserve() {
        // Any emitted result is treated as success and opens a new LoginActivity.
        mViewModel.rePasswordResult.observe(this) {
            startActivity(
                Intent(
                    this@FindPwdActivity, LoginActivity::class.java
                )
            )
            finish()
        }
    }

}
