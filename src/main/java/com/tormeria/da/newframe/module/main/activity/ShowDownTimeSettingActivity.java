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
import com.tormeria.da.databinding.ActivityShowDownTimeSettingBinding;
import com.tormeria.da.newframe.module.event.BleOrderEvent;
import com.tormeria.da.newframe.module.main.device.SendCommand;
import com.tormeria.da.newframe.module.main.utils.ByteUtils;
import com.tormeria.da.newframe.module.main.utils.HeadPhoneBleManager;
import com.tormeria.da.newframe.module.main.utils.HeadPhoneModuleUtils;
import com.tormeria.da.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 休眠模式（自动关机时间）：0 从不，15 / 30 / 40 分钟。
 * The "showDownTime" extra preselects a time; the device reply then selects the current one. The
 * choice is sent and saved when the page is left. The layout is an empty vertical LinearLayout,
 * so the title bar and the options are added here.
 */
public class ShowDownTimeSettingActivity extends BaseActivity<BaseViewModel, ActivityShowDownTimeSettingBinding> implements RadioGroup.OnCheckedChangeListener {
    private static final String TAG = "ShowDownTimeSettingActivity";
    private static final int[] SHOW_DOWN_TIMES = {0, 15, 30, 40};
    private MyTitleBar mTopBar;
    private RadioGroup rgFunction;
    /**
     * Minutes as one hex byte, e.g. 15 gives "0f"; null until the device replies or a time is chosen.
     */
    private String showDownTimeValue;

    @Override
    protected void initViews() {
        super.initViews();
        LinearLayout root = (LinearLayout) mBinding.getRoot();
        mTopBar = new MyTitleBar(this, null);
        mTopBar.setTitle(StringUtils.getString(R.string.headphone_sleep_mode));
        mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        root.addView(mTopBar);
        rgFunction = new RadioGroup(this);
        for (int time : SHOW_DOWN_TIMES) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setId(View.generateViewId());
            radioButton.setTag(time);
            radioButton.setText(HeadPhoneModuleUtils.getInstance().getShowDownTimeSetModeContent(String.valueOf(time)));
            rgFunction.addView(radioButton);
        }
        root.addView(rgFunction);
        rgFunction.setOnCheckedChangeListener(this);
        checkTime(getIntent().getIntExtra("showDownTime", 0));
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
                endActivitySaveShowDownTime();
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
        EventBus.getDefault().register(this);
        SendCommand.getInstance().sendCommand("55aa41425f00");
    }

    private void checkTime(int time) {
        for (int i = 0; i < SHOW_DOWN_TIMES.length; i++) {
            if (SHOW_DOWN_TIMES[i] == time) {
                ((RadioButton) rgFunction.getChildAt(i)).setChecked(true);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        endActivitySaveShowDownTime();
    }

    private void endActivitySaveShowDownTime() {
        if (showDownTimeValue == null) {
            return;
        }
        SendCommand.getInstance().sendCommand("55aa41424600".concat(showDownTimeValue));
        HeadPhoneModuleUtils.getInstance().saveHeadphoneFunction("showDownTimeSetKey",
                HeadPhoneModuleUtils.getInstance().getShowDownTimeSetModeContent(String.valueOf(Integer.parseInt(showDownTimeValue, 16))));
        // The detail page redraws its function table on this event.
        EventBus.getDefault().post(new BleOrderEvent("蓝牙耳机设置页面断开连接"));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton radioButton = group.findViewById(checkedId);
        if (radioButton != null) {
            showDownTimeValue = ByteUtils.byteToHex((int) radioButton.getTag());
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
            case "55aa41425f00":
                LogUtils.i(TAG, "value = " + bleEvent.getValue());
                checkTime(Integer.parseInt(bleEvent.getValue()));
                break;
            case "关机时间设置失败":
                Toast.makeText(this, "关机时间设置失败", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
