/*
 * Shows the headset's extra settings: an optional broadcast-language row and a factory-reset row.
 * On start it registers on EventBus, decides whether the language row is visible, and sends the
 * command its comment marks as fetching the broadcast language. The reply arrives later in
 * onBleEvent, which stores it in language and updates the label. Tapping the language row forwards
 * that stored value to HeadSetLanguageSettingActivity. Tapping reset opens a confirm dialog whose
 * confirm button sends the reset command. A headset disconnect closes the page, and the EventBus
 * registration from init is undone in onDestroy.
 */
package com.tormeria.da.newframe.module.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.log.LogUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityMoreSettingBinding;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.newframe.module.event.BleOrderEvent;
import com.tormeria.da.newframe.module.main.device.SendCommand;
import com.tormeria.da.newframe.module.main.dialog.ReconnectionBottomTipDialog;
import com.tormeria.da.newframe.module.main.utils.HeadPhoneBleManager;
import com.tormeria.da.newframe.module.main.utils.HeadPhoneModuleUtils;
import com.tormeria.da.remote.HeadPhoneConstants;
import com.tormeria.da.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreSettingActivity extends BaseActivity<BaseViewModel, ActivityMoreSettingBinding> implements View.OnClickListener {
    private static final String TAG = "MoreSettingActivity";
    /**
     * Defaults to "0", so the language page receives a value even if the device never answers the
     * query. Each query reply overwrites it.
     */
    private String language = "0";
    boolean isFirstSwitch1;
    boolean isFirstSwitch2;

    private Bundle bundle;
    private ReconnectionBottomTipDialog commonBottomTipDialog;
    @Override
    protected void initData() {
        super.initData();
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        initLister();
        init();
    }

    public void init() {
        // Registers before the query below is sent, so the reply event can reach onBleEvent. This
        // is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        isShowVoiceBroadcast();
        //获取播报语言设置
        SendCommand.getInstance().sendCommand("55aa41425a00");

        isFirstSwitch1 = true;
        isFirstSwitch2 = true;
    }

    /**
     * 判断是否展示语言播报设置项
     */
    private void isShowVoiceBroadcast() {
        // Visibility comes from a shared static flag. When the language row cl2 is hidden, cl5 is
        // given the shape_white_r20 background instead.
        if (HeadPhoneConstants.isVoiceBroadcast) {
            mBinding.cl2.setVisibility(View.VISIBLE);
        } else {
            mBinding.cl2.setVisibility(View.GONE);
            mBinding.cl5.setBackground(getResources().getDrawable(R.drawable.shape_white_r20));
        }
    }


    public void initLister() {
        mBinding.cl2.setOnClickListener(this);
        mBinding.cl5.setOnClickListener(this);
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {

            }
        });

        // Installed on the shared HeadPhoneBleManager instance. On disconnect it posts a
        // BleOrderEvent and closes this page.
        HeadPhoneBleManager.getInstance().setConnectBlueCallBack(new HeadPhoneBleManager.ConnectBlueCallBack() {
            @Override
            public void onHeadPhoneDisConnect() {
                EventBus.getDefault().post(new BleOrderEvent("蓝牙耳机设置页面断开连接"));
                finish();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_EAR_DETAIL_OTHER);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_EAR_DETAIL_OTHER);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_2:
                // A fresh Bundle per tap carries the last language value received. For example, it
                // holds "1" after an English reply, or the default "0" if no reply arrived.
                bundle = new Bundle();
                bundle.putString("language", language);
                Navigator.INSTANCE.start(context, HeadSetLanguageSettingActivity.class, bundle);
                break;
            case R.id.cl_5:
                //恢复出厂设置
                showOkToShowFactoryReset();
                break;
        }
    }

    /**
     * 展示确认恢复出厂设置弹窗
     */
    private void showOkToShowFactoryReset() {
        // Dismisses the dialog from an earlier tap before the field is replaced, so confirm
        // dialogs do not pile up.
        if (commonBottomTipDialog != null && !isFinishing()) {
            commonBottomTipDialog.dismiss();
        }
        String[]content=new String[]{
                StringUtils.getString(R.string.help_quxiao),
                StringUtils.getString(R.string.qinyou_queding)};
        // content holds the cancel and confirm labels in that order, and the trailing 1 is passed
        // through to the dialog unchanged.
        commonBottomTipDialog = new ReconnectionBottomTipDialog(this, "",
                StringUtils.getString(R.string.headphone_ok_to_factory_reset),content,1);
        commonBottomTipDialog.setCallBack(new ReconnectionBottomTipDialog.OnCommonBottomTipDialogCallBack() {
            @Override
            public void onSuccess() {
                // Confirm only sends the reset command. The outcome comes back as a 恢复出厂设置成功 or
                // 恢复出厂设置失败 event, which onBleEvent handles.
                SendCommand.getInstance().sendCommand("55aa41424100");
            }

            @Override
            public void onFail() {

            }
        });
        if (!isFinishing()) {
            commonBottomTipDialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleEvent(BleOrderEvent bleEvent) {
        // Events are matched on their type string. That string is either the language query
        // command itself, for its reply, or one of the fixed status texts below.
        switch (bleEvent.getType()) {
            case "55aa41425a00":
                LogUtils.i(TAG, "value = " + bleEvent.getValue());
                language = bleEvent.getValue();
                // Only "0" and "1" change the label, to the Chinese or English string. Any other
                // value is still stored in language but leaves the previous text on screen.
                switch (language) {
                    case "0":
                        mBinding.tvLanguage.setText(StringUtils.getString(R.string.headphone_chinese_language));
                        break;
                    case "1":
                        mBinding.tvLanguage.setText(StringUtils.getString(R.string.headphone_english_language));
                        break;
                }
                break;
            case "播报语言设置失败":
                LogUtils.i(TAG, "BB_LANGUAGE_FAIL");
                Toast.makeText(this, "播报语言设置失败", Toast.LENGTH_SHORT).show();
                break;
            case "播报语言设置成功":
                LogUtils.i(TAG, "BB_LANGUAGE_SUCCESS");
                //获取播报语言设置
                SendCommand.getInstance().sendCommand("55aa41425a00");
                break;
            case "关机时间设置失败":
                LogUtils.i(TAG, "SHOW_DOWN_TIME_FAIL");
                Toast.makeText(this, "关机时间设置失败", Toast.LENGTH_SHORT).show();
                break;
            case "恢复出厂设置成功":
                // After a successful reset, sendAllHeadPhoneFunctions is called on
                // HeadPhoneModuleUtils before the toast is shown.
                HeadPhoneModuleUtils.getInstance().sendAllHeadPhoneFunctions();
                Toast.makeText(this, "恢复出厂设置成功", Toast.LENGTH_SHORT).show();
                break;
            case "恢复出厂设置失败":
                LogUtils.i(TAG, "RECOVERY_SET_FAIL");
                Toast.makeText(this, "恢复出厂设置失败", Toast.LENGTH_SHORT).show();
                break;
        }
    }

}
