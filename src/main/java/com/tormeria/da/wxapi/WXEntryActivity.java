/*
 * Receives WeChat SDK callbacks for login. onCreate, onNewIntent and onActivityResult each hand
 * their Intent to the IWXAPI taken from the login repository, and the SDK answers through onReq or
 * onResp. onResp passes type-1 responses to handLogin, which reports a cancel, a failure or the
 * authorization code to that repository and then closes the activity. WXPayEntryActivity reuses
 * this start-up path and replaces only onResp.
 */
package com.tormeria.da.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.log.LogUtils;
import com.tormeria.da.databinding.ActivityWxentryBinding;
import com.tormeria.da.module.login.LoginEnum;
import com.tormeria.da.module.login.viewmodel.LoginViewModel;

/**
 * WXEntryActivity 只做登录的回调
 * WXPayEntryActivity 支付回调activity
 */
public class WXEntryActivity<T extends BaseViewModel, V extends ViewBinding> extends BaseActivity<LoginViewModel, ActivityWxentryBinding> implements IWXAPIEventHandler {

    private static final String TAG = "WXEntryActivity";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = mViewModel.getLoginRepository().getWXAPI();

        try {
            // A false result means the SDK did not accept the Intent. An exception is only
            // printed, and the activity stays open.
            boolean result = api.handleIntent(getIntent(), this);
            if (!result) {
                // 参数不合法，未被SDK处理，退出
                LogUtils.w(TAG, "参数不合法，未被SDK处理，退出");
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        api.handleIntent(data, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest Intent that the SDK delivered.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.i(TAG, "onResp    type = " + baseResp.getType() + "    errCode = " + baseResp.errCode);

        // Responses of any other type are only logged here.
        if (baseResp.getType() == 1) {// 登录回调
            handLogin(baseResp);
        }
    }

    private void handLogin(BaseResp baseResp) {
        // Denied and cancelled both end as a cancel. Any code other than these and ERR_OK is
        // reported as failure "-10001".
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                mViewModel.getLoginRepository().getLoginListener().onLoginCancel(LoginEnum.WECHAT);
                break;
            case BaseResp.ErrCode.ERR_OK:
                //用户同意
                String code = ((SendAuth.Resp) baseResp).code;
                mViewModel.getLoginRepository().getWechatToken(code);
                break;
            default:
                mViewModel.getLoginRepository().getLoginListener().onLoginFail("-10001", "未知错误", LoginEnum.WECHAT);
        }

        // Reached for every error code, so the activity closes once the result has been passed on.
        finish();
    }
}
