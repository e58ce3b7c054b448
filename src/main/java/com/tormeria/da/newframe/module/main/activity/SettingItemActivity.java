package com.tormeria.da.newframe.module.main.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.log.LogUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivitySettingItemBinding;
import com.tormeria.da.newframe.module.event.BleOrderEvent;
import com.tormeria.da.newframe.module.main.device.SendCommand;
import com.tormeria.da.newframe.module.main.utils.AnalysisUtils;
import com.tormeria.da.newframe.module.main.utils.ByteUtils;
import com.tormeria.da.newframe.module.main.utils.HeadPhoneBleManager;
import com.tormeria.da.util.PreferencesUtils;
import com.tormeria.da.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 手势功能设置：gestureType 1–6 为左耳（短按、双击、三击、四击、五击、长按），7–12 为右耳，effectKey 为当前功能码。
 * The choice is sent when the page is left, only if it differs from effectKey. ears_type is set to
 * "0" (left) or "1" (right) so the gesture page re-reads only that ear after the success reply.
 */
public class SettingItemActivity extends BaseActivity<BaseViewModel, ActivitySettingItemBinding> implements RadioGroup.OnCheckedChangeListener {
    private static final String TAG = "SettingItemActivity";
    private int gestureType;
    private int effectKey;
    private int selectEffect;

    @Override
    protected void initViews() {
        super.initViews();
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        gestureType = getIntent().getIntExtra("gestureType", 1);
        effectKey = getIntent().getIntExtra("effectKey", 0);
        selectEffect = effectKey;
        mBinding.tvEarsType.setText(StringUtils.getString(isLeftEar() ? R.string.headphone_gesture_left_ear : R.string.headphone_gesture_right_ear));
        AnalysisUtils.intEffect();
        RadioButton[] buttons = getButtons();
        int[] effects = getEffects();
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setText(AnalysisUtils.getValue(effects[i]));
            buttons[i].setChecked(effects[i] == effectKey);
        }
        mBinding.rgFunction.setOnCheckedChangeListener(this);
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
                endActivitySaveGesture();
                finish();
            }

            @Override
            public void onClickMenu() {

            }
        });
    }

    private boolean isLeftEar() {
        return gestureType <= 6;
    }

    private RadioButton[] getButtons() {
        return new RadioButton[]{mBinding.rb0, mBinding.rb1, mBinding.rb2, mBinding.rb3, mBinding.rb4,
                mBinding.rb5, mBinding.rb6, mBinding.rb11, mBinding.rb13};
    }

    /**
     * Effect codes of the buttons above, in the same order (AnalysisUtils).
     */
    private int[] getEffects() {
        return new int[]{0, 1, 2, 3, 4, 5, 6, 11, 13};
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton[] buttons = getButtons();
        for (int i = 0; i < buttons.length; i++) {
            if (buttons[i].getId() == checkedId) {
                selectEffect = getEffects()[i];
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        endActivitySaveGesture();
    }

    /**
     * Command: "55aa41424200" + ear (00 left, 01 right) + gesture (00 short … 05 long) + effect code.
     */
    private void endActivitySaveGesture() {
        if (selectEffect == effectKey) {
            return;
        }
        int ear = isLeftEar() ? 0 : 1;
        int gesture = (gestureType - 1) % 6;
        PreferencesUtils.putString("ears_type", String.valueOf(ear));
        String command = "55aa41424200" + ByteUtils.byteToHex(ear) + ByteUtils.byteToHex(gesture) + ByteUtils.byteToHex(selectEffect);
        LogUtils.i(TAG, "gesture command = " + command);
        SendCommand.getInstance().sendCommand(command);
    }
}
