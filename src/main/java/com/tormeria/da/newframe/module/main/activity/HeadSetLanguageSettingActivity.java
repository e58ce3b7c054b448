/*
 * Lets the user pick the headset's spoken language, Chinese or English, and writes the choice back
 * over Bluetooth when the page is left. On start it registers with EventBus and sends the query
 * command. The reply arrives in onBleEvent, which stores the value and checks the matching radio
 * button. That check runs onCheckedChanged, which rewrites the value as the two-character "00" or
 * "01". Both exits, the title bar back button and the system back key, append languageModeValue to
 * the set prefix and send it, while a headset disconnect closes the page without sending.
 */
package com.tormeria.da.newframe.module.main.activity;

import android.widget.RadioGroup;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.log.LogUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityHeadSetLanguageSettingBinding;
import com.tormeria.da.newframe.module.event.BleOrderEvent;
import com.tormeria.da.newframe.module.main.device.SendCommand;
import com.tormeria.da.newframe.module.main.utils.HeadPhoneBleManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 语言设置
 */
public class HeadSetLanguageSettingActivity extends BaseActivity<BaseViewModel, ActivityHeadSetLanguageSettingBinding> implements RadioGroup.OnCheckedChangeListener {
    private static final String TAG = "HeadSetLanguageSettingActivity";
    /**
     * Payload appended to the set-language command: "00" or "01" after a radio check, or the raw
     * reply value until a check happens.
     */
    private String languageModeValue;

    @Override
    protected void initData() {
        super.initData();
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        init();
        initLister();
        // The language the settings page last read ("0" zh, "1" en) is sent back on leaving if no reply or choice comes.
        // The radio buttons are left to the reply: a check made here would keep the reply's "0"/"1" from becoming "00"/"01".
        String language = getIntent().getStringExtra("language");
        if (language != null) languageModeValue = "0" + language;
    }


    public void init() {
        // Registration comes before the query so this page is already listening when the reply
        // event is posted; onDestroy undoes it.
        EventBus.getDefault().register(this);
        SendCommand.getInstance().sendCommand("55aa41425a00");
    }

    public void initLister() {
        mBinding.rgFunction.setOnCheckedChangeListener(this);
        // On disconnect the page tells other subscribers through a BleOrderEvent and closes,
        // sending no language command.
        HeadPhoneBleManager.getInstance().setConnectBlueCallBack(new HeadPhoneBleManager.ConnectBlueCallBack() {

            @Override
            public void onHeadPhoneDisConnect() {
                EventBus.getDefault().post(new BleOrderEvent("蓝牙耳机设置页面断开连接"));
                finish();
            }
        });
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
                SendCommand.getInstance().sendCommand("55aa41424500" + languageModeValue);
            }

            @Override
            public void onClickMenu() {
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SendCommand.getInstance().sendCommand("55aa41424500" + languageModeValue);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Example: tapping the English button stores "01", so leaving sends "55aa41424500"
        // followed by "01".
        switch (checkedId) {
            case R.id.rb_zh:
                //中文
                languageModeValue = "00";
                break;
            case R.id.rb_en:
                //英语
                languageModeValue = "01";
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleEvent(BleOrderEvent event) {
        String type = event.getType();
        switch (type) {
            case "55aa41425a00":
                //查询语言设置的返回
                languageModeValue = event.getValue();
                LogUtils.i(TAG, "value:" + languageModeValue);
                // A reply other than "0" or "1" checks nothing, so languageModeValue keeps that
                // raw value and is sent as it is.
                switch (languageModeValue) {
                    case "0":
                        mBinding.rbZh.setChecked(true);
                        break;
                    case "1":
                        mBinding.rbEn.setChecked(true);
                        break;
                }
                break;
        }
    }
}
