/*
 * Login screen with two layouts picked by isOver: a phone-number form with WeChat, QQ and one-key
 * operator login, or an email form with Google login and a location prompt. Edits to either field
 * re-check the input and enable the login button, and every login route calls LoginViewModel.login
 * with the one shared loginListener. That listener shows a loading dialog, then opens MainActivity
 * on success or shows a toast on failure or cancel. Forgot password goes to SmsCodeActivity
 * through activityResultLauncher, which is registered in initData. onActivityResult passes Google
 * and QQ sign-in results on to the view model's repository.
 */
package com.tormeria.da.module.login.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.tauth.Tencent;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.permissions.PermissionsManager;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commonui.TextWatcherAdapter;
import com.tormeria.commponent.ServiceManager;
import com.tormeria.commponent.module.h5.H5Config;
import com.tormeria.commponent.module.h5.H5Service;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityLoginBinding;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.module.login.LoginEnum;
import com.tormeria.da.module.login.LoginListener;
import com.tormeria.da.module.login.SmsCodeEnum;
import com.tormeria.da.module.login.uverify.OneKeyLoginActivity;
import com.tormeria.da.module.login.viewmodel.LoginRepository;
import com.tormeria.da.module.login.viewmodel.LoginViewModel;
import com.tormeria.da.view.MainActivity;
import com.tormeria.da.view.dialog.CommonCenterTipDialog;
import com.tormeria.da.view.dialog.LoadingDialog;

public class LoginActivity extends BaseActivity<LoginViewModel, ActivityLoginBinding> {

    /**
     * Chooses between the overseas email layout (true) and the phone layout (false); it starts
     * false and each layout branch in this class reads it.
     */
    boolean isOver = false;

    private ActivityResultLauncher activityResultLauncher;

    @Override
    public void initData() {
        // The Activity Result API needs this registration before the activity is started, which is
        // why it happens in initData and not in a click handler.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                Intent intent = new Intent(LoginActivity.this, FindPwdActivity.class);
                // Passes the extras returned by the SMS screen straight on to FindPwdActivity; any
                // other result code opens nothing.
                intent.putExtras(result.getData());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initViews() {
        // INVISIBLE hides the back arrow but keeps its space in the title bar.
        mBinding.topBar.getIvBack().setVisibility(View.INVISIBLE);
        mBinding.ivTag.setImageResource(isOver ? R.mipmap.email : R.mipmap.ic_login_phone);
        mBinding.etPhone.setHint(isOver ? R.string.login_dianziyouxiang : R.string.login_shoujihaoma);
        // This input type also decides validation later: login() and setLoginView() compare it
        // with TYPE_CLASS_PHONE to pick phone or email rules.
        mBinding.etPhone.setInputType(isOver ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS : InputType.TYPE_CLASS_PHONE);
        if (isOver) {//海外版
            mBinding.etPassword.setHint(getString(R.string.login_mima));
            mBinding.ivOperator.setImageResource(R.mipmap.ic_login_google);
            mBinding.ivWechat.setVisibility(View.GONE);
            mBinding.ivQQ.setVisibility(View.GONE);
            showDialog();
        } else {
            mBinding.llOtherLogin.setVisibility(View.VISIBLE);
            // The operator name is matched by substring; anything else, an empty name included,
            // gets the third icon.
            String SimOperator = PhoneUtils.getSimOperatorByMnc();
            if (SimOperator.contains("电信")) {
                mBinding.ivOperator.setImageResource(R.drawable.ic_dianxin);
            } else if (SimOperator.contains("移动")) {
                mBinding.ivOperator.setImageResource(R.drawable.ic_yidong);
            } else {
                mBinding.ivOperator.setImageResource(R.drawable.ic_liantong);
            }
        }
        setTipText();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the shared listener from the view model when the screen is destroyed.
        mViewModel.removeListener(loginListener);
    }

    @Override
    public void onBackPressed() {
        // Back exits the whole app instead of returning to an earlier screen.
        AppUtils.exitApp();
    }

    private void initListener() {
        mBinding.topBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {

            }
        });

        mBinding.ivLogo.setOnClickListener((view) -> {
        });

        mBinding.etPhone.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Removes spaces and puts the cursor at the end. setText fires this watcher again,
                // but the second pass finds no space, so it does not loop.
                if (s.toString().contains(" ")) {
                    String replace = s.toString().replace(" ", "");
                    mBinding.etPhone.setText(replace);
                    mBinding.etPhone.setSelection(replace.length());
                }
                setLoginView();
            }
        });
        mBinding.etPassword.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                setLoginView();
            }
        });
        mBinding.ivShowHidePw.setOnClickListener((view -> {
            // The toggle's tag holds "true" or "false" as text and must already be set by the
            // layout; with no tag, getTag().toString() throws.
            if (view.getTag().toString().equals("false")) {
                mBinding.etPassword.setTransformationMethod(
                        HideReturnsTransformationMethod.getInstance());
                mBinding.ivShowHidePw.setImageResource(R.drawable.ic_pwd_show);
                view.setTag("true");
            } else {
                mBinding.etPassword.setTransformationMethod(
                        PasswordTransformationMethod.getInstance());
                mBinding.ivShowHidePw.setImageResource(R.drawable.ic_pwd_hide);
                view.setTag("false");
            }
        }));

        mBinding.tvForgetPassword.setOnClickListener(view -> {
            Intent intent = new Intent(this, SmsCodeActivity.class);
            intent.putExtra("title", getString(R.string.login_tip_01));
            intent.putExtra("type", SmsCodeEnum.TYPE_FORGET.getType());
            // Launched through the launcher so the result comes back to the callback registered in
            // initData.
            activityResultLauncher.launch(intent);
        });

        mBinding.ivOperator.setOnClickListener((view -> {
            if (isOver) {//海外版
                mViewModel.login(LoginEnum.GOOGLE, this, null, null, loginListener);
            } else {
                // A stored count of one-key logins; at 5 or more this route is refused with a
                // toast, e.g. 4 still opens the one-key screen. Nothing in this class raises the
                // count.
                int number = SPStaticUtils.getInt("one_key_login_times", 0);
                if (number >= 5) {//次数达到5则不让进行一键登录
                    ToastUtils.showShort(R.string.one_key_login_times_tip);
                } else {
                    toOneKeyLoginActivity();
                }
            }
        }));

        mBinding.ivWechat.setOnClickListener((view -> {
            mViewModel.login(LoginEnum.WECHAT, this, null, null, loginListener);
            // The tracking event is recorded right after the login request is made.
            PageEventManager.get().onEventMessage(PageEventConstants.EVENT_LOGIN_WECHAT);
        }));

        mBinding.ivQQ.setOnClickListener((view -> {
            mViewModel.login(LoginEnum.QQ, this, null, null, loginListener);
            PageEventManager.get().onEventMessage(PageEventConstants.EVENT_LOGIN_QQ);
        }));
        mBinding.btnLogin.setOnClickListener((view -> {
            login();
        }));

        mBinding.tvRegister.setOnClickListener((v) -> {
            // The register screen replaces this one, so back from there does not return here.
            startActivity(new Intent(this, RegisterActivity.class));
            finish();
        });
    }

    private void login() {
        // The agreement box must be ticked first; otherwise a toast shows and the agreement row
        // shakes.
        if (!mBinding.cbOk.isChecked()) {
            ToastUtils.showShort(R.string.privacy_check_tip);
            mBinding.llAgreement.startAnimation(AnimationUtils.loadAnimation(this, R.anim.translate_checkbox_shake));
            return;
        }

        // The phone number must pass the exact mobile check here, which is stricter than the
        // simple check that enables the button; email input is not checked again.
        if (mBinding.etPhone.getInputType() == InputType.TYPE_CLASS_PHONE && !RegexUtils.isMobileExact(mBinding.etPhone.getText().toString())) {
            ToastUtils.showShort(R.string.phone_err_tip);
            return;
        }
        mViewModel.login(LoginEnum.ACCOUNT_PASSWORD, this, mBinding.etPhone.getText().toString(), mBinding.etPassword.getText().toString(), loginListener);
        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_LOGIN_LOGIN);
    }

    /**
     * One listener shared by every login route, so all of them show the same loading dialog,
     * navigation and toasts.
     */
    private final LoginListener loginListener = new LoginListener() {
        @Override
        public void onLoginStart(LoginEnum loginType) {
            LoadingDialog.showLoading(LoginActivity.this, getString(R.string.tip_0911_1));
        }

        @Override
        public void onLoginSuccess(LoginEnum loginType) {
            LoadingDialog.dismissLoading();
            // On success this screen is replaced by MainActivity.
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }

        @Override
        public void onLoginFail(String errorCode, String errorMessage, LoginEnum loginType) {
            LoadingDialog.dismissLoading();
            ToastUtils.showShort(errorMessage);
        }

        @Override
        public void onLoginCancel(LoginEnum loginType) {
            LoadingDialog.dismissLoading();
            ToastUtils.showShort(getString(R.string.tip34));
        }
    };

    private void setTipText() {
        if (isOver) {
            // The register link reads as one label overseas and as a prompt plus link otherwise,
            // both colored with normal_color.
            SpanUtils.with(mBinding.tvRegister)
                    .appendLine(getString(R.string.zhuce))
                    .setForegroundColor(getResources().getColor(R.color.normal_color))
                    .create();
        } else {
            SpanUtils.with(mBinding.tvRegister)
                    .append(getString(R.string.no_account))
                    .appendLine(getString(R.string.go_reg))
                    .setForegroundColor(getResources().getColor(R.color.normal_color))
                    .create();
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        String userAgreement = getString(R.string.tip69);
        String privacyPolicy = getString(R.string.tip71);
        // The links are found with indexOf, which returns the first match, so if a link label also
        // appears earlier in the sentence, its span lands on that earlier text.
        String all = getString(R.string.device_had_read_and_agree) +
                userAgreement +
                getString(R.string.tip70) +
                privacyPolicy;
        builder.append(all);
        // Each clickable span opens its agreement page through the H5 service looked up by
        // "/h5/api", with its own title and address.
        builder.setSpan(
                new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ps) {
                        ps.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {
                        ((H5Service) ServiceManager.INSTANCE.getService("/h5/api"))
                                .open(context,
                                        new H5Config.Builder()
                                                .setTitle(getString(R.string.protocol_yonghuxieyi))
                                                .setUrl("https://agreement.example/user_agreement.html")
                                                .build());
                    }
                },
                all.indexOf(userAgreement),
                all.indexOf(userAgreement) + userAgreement.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(
                new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ps) {
                        ps.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {
                        ((H5Service) ServiceManager.INSTANCE.getService("/h5/api"))
                                .open(context,
                                        new H5Config.Builder()
                                                .setTitle(getString(R.string.protocol_yinsizhengce))
                                                .setUrl("https://agreement.example/privacy_policy.html")
                                                .build());
                    }
                },
                all.indexOf(privacyPolicy),
                all.indexOf(privacyPolicy) + privacyPolicy.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The color spans cover the same ranges as the click spans, so links are tinted but not
        // underlined.
        builder.setSpan(
                new ForegroundColorSpan(Color.parseColor("#E6825A")),
                all.indexOf(userAgreement),
                all.indexOf(userAgreement) + userAgreement.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(
                new ForegroundColorSpan(Color.parseColor("#E6825A")),
                all.indexOf(privacyPolicy),
                all.indexOf(privacyPolicy) + privacyPolicy.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tvTip.setText(builder);
        // LinkMovementMethod is what sends taps to the ClickableSpans; the transparent highlight
        // hides the pressed background.
        mBinding.tvTip.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.tvTip.setHighlightColor(
                getResources().getColor(android.R.color.transparent)
        );
    }

    private void setLoginView() {
        String phone = mBinding.etPhone.getText().toString();
        String pwd = mBinding.etPassword.getText().toString();
        if (mBinding.etPhone.getInputType() == InputType.TYPE_CLASS_PHONE) {//手机号
            // The button is enabled only for a simple-pattern phone number plus a password of at
            // least 6 characters, e.g. a 5-character password keeps it disabled.
            if (RegexUtils.isMobileSimple(phone) && pwd.length() >= 6) {
                mBinding.btnLogin.setEnabled(true);
            } else {
                mBinding.btnLogin.setEnabled(false);
            }
        } else {//邮箱
            // In the email layout the field must be a valid email, with the same 6-character
            // password minimum.
            if (RegexUtils.isEmail(phone) && pwd.length() >= 6) {
                mBinding.btnLogin.setEnabled(true);
            } else {
                mBinding.btnLogin.setEnabled(false);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Google sign-in results are matched by the repository's request code and handed to it.
        if (requestCode == LoginRepository.REQ_CODE_SIGN_LOGIN_GOOGLE) {
            mViewModel.getLoginRepository().onActivityResult(data);
        }

        // QQ 登录回调
        if (requestCode == 11101) {
            // The two request code checks are independent; Tencent's helper passes the QQ result
            // to the repository's UI listener.
            Tencent.onActivityResultData(requestCode, resultCode, data, mViewModel.getLoginRepository().getUiListener());
        }
    }

    private void toOneKeyLoginActivity() {
        // One-key login replaces this screen, as registration does.
        startActivity(new Intent(this, OneKeyLoginActivity.class));
        finish();
    }

    /**
     * Shown only from the overseas branch of initViews. The green button closes the dialog and
     * then asks for fine and coarse location; granted and denied are both ignored.
     */
    public void showDialog() {
        CommonCenterTipDialog dialog = new CommonCenterTipDialog(this,getString(R.string.tip_21_1022_01),
                getString(R.string.tip_21_1022_02),
                new String[]{getString(R.string.tip40), getString(R.string.tip_21_0520_08)});
        dialog.setCallBack(new CommonCenterTipDialog.OnCommonBottomTipDialogCallBack() {

            @Override
            public void onGreen() {
                dialog.dismiss();
                PermissionsManager.INSTANCE.queryPermission(new PermissionsManager.Callback() {
                    @Override
                    public void onGranted() {

                    }


                    @Override
                    public void onDenied() {

                    }
                }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);



            }

            @Override
            public void onRed() {

            }
        });
        dialog.show();
    }
}
