/*
 * Shows the headset app's settings page, with rows for account safety, privacy, terms and cache
 * clearing, plus an email row shown only when the app language is Chinese. Row taps arrive in
 * llClick, which opens the matching page. For privacy and account safety it sends users who are
 * not logged in to the login page first. The page listens on EventBus for unit-change events from
 * initData until onDestroy, and reports page start and end to PageEventManager in onResume and
 * onPause.
 */
package com.tormeria.da.newframe.module.main.activity;

import android.view.View;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.temp.TimerUtils;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.biz.LanguageBiz;
import com.tormeria.da.databinding.ActivityHeadsetUserSettingBinding;
import com.tormeria.da.model.event.RefreshTemperatureUnitEvent;
import com.tormeria.da.model.event.RefreshUnitEvent;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.module.login.ui.LoginActivity;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.app.setting.PrivacyActivity;
import com.tormeria.da.view.app.setting.ProtocolActivity;
import com.tormeria.da.view.dialog.LoadingDialog;
import com.tormeria.da.view.user.user.SafeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HeadSetUserSettingActivity extends BaseActivity<BaseViewModel, ActivityHeadsetUserSettingBinding> {

    @Override
    protected void initData() {
        mBinding.setActivity(this);

        // Registered here and unregistered in onDestroy, so both unit refresh subscriptions last
        // exactly as long as the page.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void initViews() {
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.white));
        mBinding.mTopBar.setBackgroundColor(getResources().getColor(R.color.white));
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {

            }
        });
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.setting_shezhi));

        mBinding.tvSafe.setText(StringUtils.getString(R.string.setting_zhanghaoyuanquan));
        mBinding.tvPrivacy.setText(StringUtils.getString(R.string.setting_yingsi));
        mBinding.tvProtocol.setText(StringUtils.getString(R.string.setting_xieyiyutiaokuan));
        mBinding.tvClean.setText(StringUtils.getString(R.string.setting_qinglihuancun));
        // Only the exact code "zh" shows the email row; any other code, regional variants
        // included, hides it.
        if (LanguageBiz.getLanguage().equals("zh")) {
            mBinding.tvEmail.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvEmail.setVisibility(View.GONE);
        }
        showUserData();
    }


    @Override
    protected void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Start and end pair across resume and pause, so each return to the foreground reports a
        // new start, matched by an end on pause.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_EAR_MINE_SETTING);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_EAR_MINE_SETTING);
    }


    public void llClick(View view) {
        // Ids not listed here fall through and do nothing.
        switch (view.getId()) {
            case R.id.ll_protocol://协议与条款
                Navigator.INSTANCE.start(context, ProtocolActivity.class);
                break;
            case R.id.ll_privacy://隐私协议
                // Privacy and account safety both need a login; without one the login page opens
                // in place of the requested page.
                if (!UserDao.hasLogin()) {
                    Navigator.INSTANCE.start(context, LoginActivity.class);
                    return;
                }
                Navigator.INSTANCE.start(context, PrivacyActivity.class);
                break;
            case R.id.ll_safe://账号安全
                if (!UserDao.hasLogin()) {
                    Navigator.INSTANCE.start(context, LoginActivity.class);
                    return;
                }
                Navigator.INSTANCE.start(context, SafeActivity.class);
                break;
            case R.id.ll_clean:
                // Cache clearing shows the loading dialog for a fixed 2000 ms, then the timer
                // callback dismisses it and shows the completion toast.
                LoadingDialog.showLoading(context, StringUtils.getString(R.string.tip41));
                TimerUtils.INSTANCE.postDelay(() -> {
                    LoadingDialog.dismissLoading();
                    ToastUtils.showToast(StringUtils.getString(R.string.setting_qingliwancheng));
                }, 2000L);

                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUnitEvent(RefreshUnitEvent refreshUnitEvent) {
        showUserData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshTemperatureUnitEvent(RefreshTemperatureUnitEvent refreshUnitEvent) {
        showUserData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void showUserData() {
        UserDao.getUser();
    }

}
