/*
 * Account security screen that shows the masked phone number or a prompt, and routes to password
 * change, third-party binding, phone binding, the LogOutActivity screen or sign-out. The launcher
 * registered in initViews carries the password-change flow: SmsCodeActivity returns a type and
 * code, and only an UPDATE_PWD result opens UpdatePwdActivity with that code. onResume re-reads
 * the stored user each time so the buttons reflect changes made on the screens it opened.
 */
package com.tormeria.da.view.user.user;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.biz.UserBiz;
import com.tormeria.da.databinding.ActivitySafeBinding;
import com.tormeria.da.module.login.SmsCodeEnum;
import com.tormeria.da.module.login.ui.BindPhoneActivity;
import com.tormeria.da.module.login.ui.LogOutActivity;
import com.tormeria.da.module.login.ui.LoginActivity;
import com.tormeria.da.module.login.ui.SmsCodeActivity;
import com.tormeria.da.module.login.ui.ThirdBindActivity;
import com.tormeria.da.module.login.ui.UpdatePwdActivity;
import com.tormeria.da.util.SafeUtils;

public class SafeActivity extends BaseActivity<BaseViewModel, ActivitySafeBinding> {
    private ActivityResultLauncher activityResultLauncher;

    @Override
    protected void initViews() {
        Log.i("info", "-------->>>請求");
        // AndroidX requires registering for results before the activity reaches STARTED, so this
        // must stay in setup code and not move into a click listener or onResume.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                String type = result.getData().getStringExtra("type");
                String code = result.getData().getStringExtra("code");
                // The type check decides the follow-up, so any other SMS flow returning through
                // this launcher opens nothing.
                if (type.equals(SmsCodeEnum.UPDATE_PWD.getType())) {
                    Intent intent = new Intent(this, UpdatePwdActivity.class);
                    intent.putExtra("code", code);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.topBar.setCallBack(this::finish);
        UserModel user = UserDao.getUser();
        // Without a stored user the method returns before initListener, so none of the buttons get
        // click handlers.
        if (user == null) return;
        String phone = user.getPhone();
        // A non-empty phone shows password change, binding and the masked number; without one,
        // only the bind-phone entry is offered.
        if (!TextUtils.isEmpty(phone)) {
            mBinding.btnUpdatePwd.setVisibility(View.VISIBLE);
            mBinding.divider.setVisibility(View.VISIBLE);
            mBinding.btnBind.setVisibility(View.VISIBLE);
            mBinding.btnBindPhone.setVisibility(View.GONE);
            mBinding.tvPhone.setText(SafeUtils.mosaicPhone(phone));
        } else {
            mBinding.btnUpdatePwd.setVisibility(View.GONE);
            mBinding.divider.setVisibility(View.GONE);
            mBinding.btnBind.setVisibility(View.GONE);
            mBinding.btnBindPhone.setVisibility(View.VISIBLE);
            mBinding.tvPhone.setText(R.string.other_login_tip);
        }
        // Runs on every resume; each call replaces the previous listeners with equivalent ones.
        initListener();
    }


    public void initListener() {
        mBinding.btnUpdatePwd.setOnClickListener(v -> {
            activityResultLauncher.launch(new Intent(this, SmsCodeActivity.class)
                    .putExtra("title", getString(R.string.update_pwd_send_sms_code))
                    .putExtra("type", SmsCodeEnum.UPDATE_PWD.getType()));
        });

        mBinding.btnBind.setOnClickListener(v -> startActivity(new Intent(this, ThirdBindActivity.class)));

        mBinding.btnExit.setOnClickListener(v -> {
            // Logs out first, then finishAffinity closes this task's activities before
            // LoginActivity starts, so back cannot return to signed-in screens.
            UserBiz.logout();
            finishAffinity();
            Navigator.INSTANCE.start(context, LoginActivity.class);
            finish();
        });
        mBinding.btnBindPhone.setOnClickListener(v -> startActivity(new Intent(this, BindPhoneActivity.class)
                .putExtra("title", getString(R.string.bind_phone))  //绑定手机号
                .putExtra("type", SmsCodeEnum.BIND_PHONE.getType())));
        mBinding.btnLogout.setOnClickListener(v -> startActivity(new Intent(this, LogOutActivity.class)));   //注销账号
    }
}
