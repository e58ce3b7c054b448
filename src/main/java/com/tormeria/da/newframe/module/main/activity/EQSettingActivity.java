package com.tormeria.da.newframe.module.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.log.LogUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityEQSettingBinding;
import com.tormeria.da.newframe.module.event.BleOrderEvent;
import com.tormeria.da.newframe.module.main.device.SendCommand;
import com.tormeria.da.newframe.module.main.utils.HeadPhoneBleManager;
import com.tormeria.da.newframe.module.main.utils.HeadPhoneModuleUtils;
import com.tormeria.da.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * EQ模式设置：0x00 默认，0x01 流行，0x02 摇滚，0x03 爵士，0x04 古典，0x05 乐器。
 * Like the noise page, the choice is sent to the device and saved only when the page is left.
 * The layout is an empty vertical LinearLayout, so the title bar and the options are added here.
 */
public class EQSettingActivity extends BaseActivity<BaseViewModel, ActivityEQSettingBinding> implements RadioGroup.OnCheckedChangeListener {
    private static final String TAG = "EQSettingActivity";
    private static final int EQ_COUNT = 6;
    private MyTitleBar mTopBar;
    private RadioGroup rgFunction;
    /**
     * Two-digit form sent to the device, e.g. "03"; null until the device replies or a mode is chosen.
     */
    private String eqModeValue;

    @Override
    protected void initViews() {
        super.initViews();
        LinearLayout root = (LinearLayout) mBinding.getRoot();
        mTopBar = new MyTitleBar(this, null);
        mTopBar.setTitle(StringUtils.getString(R.string.headphone_eq_mode));
        mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        root.addView(mTopBar);
        rgFunction = new RadioGroup(this);
        for (int i = 0; i < EQ_COUNT; i++) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setId(View.generateViewId());
            radioButton.setTag(i);
            radioButton.setText(HeadPhoneModuleUtils.getInstance().getEQtModeContent(String.valueOf(i)));
            rgFunction.addView(radioButton);
        }
        root.addView(rgFunction);
        rgFunction.setOnCheckedChangeListener(this);
        HeadPhoneBleManager.getInstance().setConnectBlueCallBack(new HeadPhoneBleManager.ConnectBlueCallBack() {
            @Override
            public void onHeadPhoneDisConnect() {
                EventBus.getDefault().post(new BleOrderEvent("蓝牙耳机设置页面断开连接"));
                finish();
            }
        });
        mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                endActivitySaveEQMode();
                finish();
            }

            @Override
            public void onClickMenu() {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Registered before the query is sent, so the reply that selects the current mode is not missed.
        EventBus.getDefault().register(this);
        SendCommand.getInstance().sendCommand("55aa41425500");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        endActivitySaveEQMode();
    }

    private void endActivitySaveEQMode() {
        if (eqModeValue == null) {
            return;
        }
        SendCommand.getInstance().sendCommand("55aa41424400".concat(eqModeValue));
        HeadPhoneModuleUtils.getInstance().saveHeadphoneFunction("eQModeKey",
                HeadPhoneModuleUtils.getInstance().getEQtModeContent(String.valueOf(Integer.parseInt(eqModeValue))));
        // The detail page redraws its function table on this event.
        EventBus.getDefault().post(new BleOrderEvent("蓝牙耳机设置页面断开连接"));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton radioButton = group.findViewById(checkedId);
        if (radioButton != null) {
            eqModeValue = String.format("%02d", (int) radioButton.getTag());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleEvent(BleOrderEvent bleEvent) {
        switch (bleEvent.getType()) {
            case "55aa41425500": {
                LogUtils.i(TAG, "value = " + bleEvent.getValue());
                int mode = Integer.parseInt(bleEvent.getValue());
                if (mode >= 0 && mode < EQ_COUNT) {
                    ((RadioButton) rgFunction.getChildAt(mode)).setChecked(true);
                }
            }
            break;
            case "EQ功能设置失败":
                Toast.makeText(this, "EQ功能设置失败", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
