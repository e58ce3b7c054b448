package com.tormeria.da.module.login.uverify;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.tauth.Tencent;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.log.LogUtils;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityOneKeyBinding;
import com.tormeria.da.databinding.CustomVerifyLoginBinding;
import com.tormeria.da.h5.WebActivity;
import com.tormeria.da.module.login.LoginEnum;
import com.tormeria.da.module.login.LoginListener;
import com.tormeria.da.module.login.ui.LoginActivity;
import com.tormeria.da.module.login.viewmodel.LoginViewModel;
import com.tormeria.da.view.MainActivity;
import com.tormeria.da.view.dialog.LoadingDialog;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.view.UMAbstractPnsViewDelegate;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;

/**
 * 一键登录: asks the one-key SDK for a token on its authorisation page and signs in with it
 * through the login repository. Every try is counted in "one_key_login_times"; from the fifth on
 * no token is asked for and the password login opens instead. The page also offers password, QQ
 * and WeChat login.
 */
public class OneKeyLoginActivity extends BaseActivity<LoginViewModel, ActivityOneKeyBinding> {

    private static final String ONE_KEY_LOGIN_TIMES = "one_key_login_times";
    private static final int MAX_ONE_KEY_LOGIN_TIMES = 5;
    //获取token超时时间，毫秒
    private static final int LOGIN_TOKEN_TIMEOUT = 5000;

    private UMVerifyHelper mAuthHelper;

    @Override
    protected void initViews() {
        int number = SPStaticUtils.getInt(ONE_KEY_LOGIN_TIMES, 0);
        if (number >= MAX_ONE_KEY_LOGIN_TIMES) {//次数达到5则不让进行一键登录
            ToastUtils.showShort(R.string.one_key_login_times_tip);
            toLoginActivity();
            return;
        }
        SPStaticUtils.put(ONE_KEY_LOGIN_TIMES, number + 1);
        // The repository builds the SDK helper with its token listener; the answer comes back
        // through loginListener.
        mViewModel.login(LoginEnum.ONE_KEY, this, null, null, loginListener);
        mAuthHelper = mViewModel.getLoginRepository().getMAuthHelper();
        configAuthPage();
        mAuthHelper.getLoginToken(this, LOGIN_TOKEN_TIMEOUT);
    }

    /**
     * 授权页底部的其他登录方式
     */
    private void configAuthPage() {
        mAuthHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.custom_verify_login, new UMAbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        CustomVerifyLoginBinding binding = CustomVerifyLoginBinding.bind(view);
                        binding.ivPhone.setOnClickListener(v -> toLoginActivity());
                        binding.tvOtherPhone.setOnClickListener(v -> toLoginActivity());
                        binding.ivQQ.setOnClickListener(v -> {
                            mAuthHelper.quitLoginPage();
                            mViewModel.login(LoginEnum.QQ, OneKeyLoginActivity.this, null, null, loginListener);
                        });
                        binding.ivWechat.setOnClickListener(v -> {
                            mAuthHelper.quitLoginPage();
                            mViewModel.login(LoginEnum.WECHAT, OneKeyLoginActivity.this, null, null, loginListener);
                        });
                        binding.tvProblem.setOnClickListener(v -> WebActivity.openByUrl(context,
                                getString(R.string.help),
                                "http://help.example/login/login_problem/login_problem.html"));
                    }
                })
                .build());
    }

    private final LoginListener loginListener = new LoginListener() {
        @Override
        public void onLoginStart(LoginEnum loginType) {
            LoadingDialog.showLoading(OneKeyLoginActivity.this, getString(R.string.tip_0911_1));
        }

        @Override
        public void onLoginSuccess(LoginEnum loginType) {
            LoadingDialog.dismissLoading();
            quitLoginPage();
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }

        @Override
        public void onLoginFail(String errorCode, String errorMessage, LoginEnum loginType) {
            LogUtils.e(TAG, "onLoginFail: " + errorCode + ", " + errorMessage);
            LoadingDialog.dismissLoading();
            ToastUtils.showShort(errorMessage);
            // The authorisation page is gone by now, so the password login takes over.
            toLoginActivity();
        }

        @Override
        public void onLoginCancel(LoginEnum loginType) {
            LoadingDialog.dismissLoading();
            ToastUtils.showShort(getString(R.string.tip34));
            toLoginActivity();
        }
    };

    private void quitLoginPage() {
        if (mAuthHelper != null) {
            mAuthHelper.quitLoginPage();
        }
    }

    private void toLoginActivity() {
        quitLoginPage();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ 登录回调
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mViewModel.getLoginRepository().getUiListener());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mViewModel.removeListener(loginListener);
    }
}
