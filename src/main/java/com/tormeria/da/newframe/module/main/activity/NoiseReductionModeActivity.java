/*
 * Lets the user pick one of three noise-control modes and writes the choice to the headset only
 * when the page is left. initData registers on EventBus and sends the mode query. The reply,
 * handled in onBleEvent, ticks the matching radio button. That fires onCheckedChanged, which turns
 * the device's one-digit value into the two-digit code and label kept in the two fields. Leaving
 * through the title-bar back button or the system back key calls
 * endActivitySaveNoiseReductionMode. That method sends the set command built from the code and
 * saves the label.
 */
package com.tormeria.da.newframe.module.main.activity;

import android.widget.RadioGroup;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityNoiseReductionModeBinding;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.newframe.module.event.BleOrderEvent;
import com.tormeria.da.newframe.module.main.device.SendCommand;
import com.tormeria.da.newframe.module.main.utils.HeadPhoneBleManager;
import com.tormeria.da.newframe.module.main.utils.HeadPhoneModuleUtils;
import com.tormeria.da.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoiseReductionModeActivity  extends BaseActivity<BaseViewModel, ActivityNoiseReductionModeBinding> implements RadioGroup.OnCheckedChangeListener {
    /**
     * Holds the two-digit code that is appended to the set command. It stays null until some
     * button is checked, so nothing is sent if no mode was ever chosen or reported.
     */
    private String noiseReductionModeValue;
    /**
     * These are the values the device reports in the query reply. They differ from the two-digit
     * codes set in onCheckedChanged.
     */
    public static final String TURN_OFF_NOISE_REDUCTION="0";
    public static final String NOISE_REDUCTION_MODE="1";
    public static final String TRANSPARENCY_MODE="2";
    private String noiseReductionModeContent;
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        SendCommand.getInstance().sendCommand("55aa41425b00");
    }

    @Override
    protected void initViews() {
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
                // Here saving runs before finish, whereas onBackPressed calls super first and
                // saves afterwards.
                endActivitySaveNoiseReductionMode();
                finish();

            }

            @Override
            public void onClickMenu() {

            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_EAR_NOISE_REDUCTION);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_EAR_NOISE_REDUCTION);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, undoing the registration made in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        endActivitySaveNoiseReductionMode();
    }

    private void endActivitySaveNoiseReductionMode() {
        if (noiseReductionModeValue != null) {
            // For example, after choosing transparency the command is "55aa41424800" followed by
            // "02", and the transparency label is stored under noiseReductionModeKey.
            SendCommand.getInstance().sendCommand("55aa41424800".concat(noiseReductionModeValue));
            HeadPhoneModuleUtils.getInstance().saveHeadphoneFunction("noiseReductionModeKey", noiseReductionModeContent);
        }
        // This event is posted on every exit, including when no mode was set.
        EventBus.getDefault().post(new BleOrderEvent("蓝牙耳机设置页面断开连接"));
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_close_noise_reduction://关闭降噪
                noiseReductionModeValue="00";
                noiseReductionModeContent= StringUtils.getString(R.string.headphone_close_noise_reduction);
                // Each selection also reports its own page event through PageEventManager, besides
                // updating the code and label.
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_EAR_NOISE_REDUCTION_CLOSE);
                break;
            case R.id.rb_normal_mode://普通降噪模式
                noiseReductionModeValue="01";
                noiseReductionModeContent=StringUtils.getString(R.string.headphone_normal_mode);
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_EAR_NOISE_REDUCTION_NORMAL);
                break;
            case R.id.rb_transparency_mode://通透模式
                noiseReductionModeValue="02";
                noiseReductionModeContent=StringUtils.getString(R.string.headphone_transparency_mode);
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_EAR_NOISE_REDUCTION_TRANSPARENT);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleEvent(BleOrderEvent bleEvent) {
        switch (bleEvent.getType()) {
            case "55aa41424800":
                // setChecked below fires onCheckedChanged whenever the button was not already
                // checked, and that replaces this raw value. For example, a reply of "1" checks
                // rbNormalMode and the field becomes "01" with the normal-mode label. A value
                // other than "0", "1" or "2" checks nothing and is kept exactly as received.
                noiseReductionModeValue=bleEvent.getValue();
                switch (noiseReductionModeValue){
                    case TURN_OFF_NOISE_REDUCTION:
                        mBinding.rbCloseNoiseReduction.setChecked(true);
                        break;
                    case NOISE_REDUCTION_MODE:
                        mBinding.rbNormalMode.setChecked(true);
                        break;
                    case TRANSPARENCY_MODE:
                        mBinding.rbTransparencyMode.setChecked(true);
                        break;
                }
        }
    }
}
