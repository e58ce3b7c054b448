/*
 * Shows, for each earbud, the effect currently set for six tap gestures, and opens
 * SettingItemActivity to change one of them. On start it registers with EventBus and, if the
 * device from the intent is connected, sends a query through SendCommand. Replies come back as
 * BleOrderEvent on the main thread. The first reply picks which ear panels are visible and which
 * side to query next, and a left reply can chain the right query. The twelve int fields cache the
 * last received effect codes so a row click can pass the right one on. The "ears_type" preference
 * is written as "2" in init and read in onBleEvent to decide which side to query again.
 */
package com.tormeria.da.newframe.module.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.entity.headset.HeadSetDeviceInfo;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityGestureSettingsBinding;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.newframe.module.event.BleOrderEvent;
import com.tormeria.da.newframe.module.main.device.SendCommand;
import com.tormeria.da.newframe.module.main.model.GestureInfo;
import com.tormeria.da.newframe.module.main.utils.AnalysisUtils;
import com.tormeria.da.newframe.module.main.utils.HeadPhoneBleManager;
import com.tormeria.da.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GestureSettingsActivity extends BaseActivity<BaseViewModel, ActivityGestureSettingsBinding> implements View.OnClickListener {

    private static final String TAG = "GestureSettingsActivity";

    /**
     * Last GestureInfo taken from a left or right reply; each new reply replaces it.
     */
    private GestureInfo gestureInfo;

    //左耳
    private int left_short_press;
    /**
     * With left_short_press above, these six fields hold the left ear's effect codes from the
     * reply of type 55aa41425300; they stay at the int default 0 until that reply arrives.
     */
    private int left_double_click;
    private int left_three_click;
    private int left_four_click;
    private int left_five_click;
    private int left_long_press;
    //右耳
    private int right_short_press;
    /**
     * With right_short_press above, these six fields hold the right ear's effect codes from the
     * reply of type 55aa41425400, 0 until then.
     */
    private int right_double_click;
    private int right_three_click;
    private int right_four_click;
    private int right_five_click;
    private int right_long_press;

    /**
     * Read from the "headset_device_info" extra; here only its MAC is used, to check the
     * connection.
     */
    private HeadSetDeviceInfo headSetDeviceInfo;

    /**
     * State string from the reply of type 55aa41425c00; null until that reply arrives, and read
     * again when a left reply comes in.
     */
    private String twsType;

    /**
     * Calls init, which registers for events and sends the first query, before wiring the title
     * bar, disconnect and row listeners.
     */
    @Override
    protected void initData() {
        super.initData();
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        init();
        initLister();
    }

    /**
     * Registers with EventBus before sending the query, because EventBus drops a non-sticky event
     * that has no subscriber and the reply would be lost. Writes "2" to "ears_type", which lets a
     * left reply chain the right query.
     */
    public void init() {
        PreferencesUtils.putString("ears_type", "2");
        EventBus.getDefault().register(this);
        headSetDeviceInfo = (HeadSetDeviceInfo) getIntent().getSerializableExtra("headset_device_info");
        if (headSetDeviceInfo != null) {
            if (DeviceManager.getInstance().isConnected(headSetDeviceInfo.getMac())) {
                // The reply to this query has type 55aa41425c00, and its value is passed to
                // showEars.
                SendCommand.getInstance().sendCommand("55aa41425c00");
            } else {
                // When the device is not connected, no query is sent, so both panels keep their
                // layout defaults and no values are filled in.
                LogUtils.e("设备未连接");
                ToastUtils.showToast("设备连接异常，请重新连接");
            }
        } else {
            LogUtils.d("headSetDeviceInfo is null");
        }
        // Runs whether or not the device was found or connected.
        AnalysisUtils.intEffect();
    }

    /**
     * The back arrow closes the page and the menu callback does nothing. On a headphone
     * disconnect, the page posts a BleOrderEvent and then finishes.
     */
    public void initLister() {
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {

            }
        });
        HeadPhoneBleManager.getInstance().setConnectBlueCallBack(new HeadPhoneBleManager.ConnectBlueCallBack() {
            @Override
            public void onHeadPhoneDisConnect() {
                EventBus.getDefault().post(new BleOrderEvent("蓝牙耳机设置页面断开连接"));
                finish();
            }
        });


        // All twelve rows share this activity as their listener, and onClick tells them apart by
        // view id.
        mBinding.clShortPress.setOnClickListener(this);
        mBinding.clDoubleClick.setOnClickListener(this);
        mBinding.clThreeStrikes.setOnClickListener(this);
        mBinding.clFourStrikes.setOnClickListener(this);
        mBinding.clFiveStrikes.setOnClickListener(this);
        mBinding.clLeftLongPress.setOnClickListener(this);

        mBinding.clRightShortPress.setOnClickListener(this);
        mBinding.clRightDoubleClick.setOnClickListener(this);
        mBinding.clRightThreeStrikes.setOnClickListener(this);
        mBinding.clRightFourStrikes.setOnClickListener(this);
        mBinding.clRightFiveStrikes.setOnClickListener(this);
        mBinding.clRightLongPress.setOnClickListener(this);

    }

    /**
     * Page-start analytics here pairs with page-end in onPause, so each visible stretch is
     * reported once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.d("onResume");
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_EAR_DETAIL_GESTURE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_EAR_DETAIL_GESTURE);
    }


    /**
     * Maps each row to a gestureType and the cached effectKey. Left rows use 1–6 and right rows
     * 7–12, in the order short press, double, three, four, five clicks, then long press. For
     * example, the right double-click row sends gestureType 8 with right_double_click. If no reply
     * has arrived yet, effectKey is 0. A view id not listed falls through without navigating.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.cl_short_press:
                bundle.putInt("gestureType", 1);
                bundle.putInt("effectKey", left_short_press);
                Navigator.INSTANCE.start(this, SettingItemActivity.class, bundle);
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_EAR_LEFT_DOG);
                break;
            case R.id.cl_double_click:
                bundle.putInt("gestureType", 2);
                bundle.putInt("effectKey", left_double_click);
                Navigator.INSTANCE.start(this, SettingItemActivity.class, bundle);
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_EAR_LEFT_DOUBLE_CLICK);
                break;
            case R.id.cl_three_strikes:
                bundle.putInt("gestureType", 3);
                bundle.putInt("effectKey", left_three_click);
                Navigator.INSTANCE.start(this, SettingItemActivity.class, bundle);
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_EAR_LEFT_THIRD_CLICK);
                break;
            case R.id.cl_four_strikes:
                bundle.putInt("gestureType", 4);
                bundle.putInt("effectKey", left_four_click);
                Navigator.INSTANCE.start(this, SettingItemActivity.class, bundle);
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_EAR_LEFT_FOUR_CLICK);
                break;
            case R.id.cl_five_strikes:
                bundle.putInt("gestureType", 5);
                bundle.putInt("effectKey", left_five_click);
                Navigator.INSTANCE.start(this, SettingItemActivity.class, bundle);
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_EAR_LEFT_FIVE_CLICK);
                break;
            case R.id.cl_left_longPress:
                bundle.putInt("gestureType", 6);
                bundle.putInt("effectKey", left_long_press);
                Navigator.INSTANCE.start(this, SettingItemActivity.class, bundle);
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_EAR_LEFT_LONG_CLICK);
                break;
            case R.id.cl_right_short_press:
                bundle.putInt("gestureType", 7);
                bundle.putInt("effectKey", right_short_press);
                Navigator.INSTANCE.start(this, SettingItemActivity.class, bundle);
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_EAR_RIGHT_DOG);
                break;
            case R.id.cl_right_double_click:
                bundle.putInt("gestureType", 8);
                bundle.putInt("effectKey", right_double_click);
                Navigator.INSTANCE.start(this, SettingItemActivity.class, bundle);
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_EAR_RIGHT_DOUBLE_CLICK);
                break;
            case R.id.cl_right_three_strikes:
                bundle.putInt("gestureType", 9);
                bundle.putInt("effectKey", right_three_click);
                Navigator.INSTANCE.start(this, SettingItemActivity.class, bundle);
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_EAR_RIGHT_THIRD_CLICK);
                break;
            case R.id.cl_right_four_strikes:
                bundle.putInt("gestureType", 10);
                bundle.putInt("effectKey", right_four_click);
                Navigator.INSTANCE.start(this, SettingItemActivity.class, bundle);
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_EAR_RIGHT_FOUR_CLICK);
                break;
            case R.id.cl_right_five_strikes:
                bundle.putInt("gestureType", 11);
                bundle.putInt("effectKey", right_five_click);
                Navigator.INSTANCE.start(this, SettingItemActivity.class, bundle);
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_EAR_RIGHT_FIVE_CLICK);
                break;
            case R.id.cl_right_longPress:
                bundle.putInt("gestureType", 12);
                bundle.putInt("effectKey", right_long_press);
                Navigator.INSTANCE.start(this, SettingItemActivity.class, bundle);
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_EAR_RIGHT_LONG_CLICK);
                break;
        }
    }

    /**
     * Maps the state string to panel visibility and the next query. "0000" shows only the right
     * panel and queries the right side. "0001" shows only the left panel and queries the left
     * side. "0100" and "0101" show both panels and query the left side first; the right query
     * follows from onBleEvent once the left reply arrives. Any other string changes nothing and
     * sends nothing.
     */
    protected void showEars(String twsState) {
        switch (twsState) {
            case "0000":
                mBinding.clLeftEar.setVisibility(View.GONE);
                mBinding.clRightEar.setVisibility(View.VISIBLE);
                SendCommand.getInstance().sendCommand("55aa41425400");
                break;
            case "0001":
                mBinding.clLeftEar.setVisibility(View.VISIBLE);
                mBinding.clRightEar.setVisibility(View.GONE);
                SendCommand.getInstance().sendCommand("55aa41425300");
                break;
            case "0100":
            case "0101":
                mBinding.clLeftEar.setVisibility(View.VISIBLE);
                mBinding.clRightEar.setVisibility(View.VISIBLE);
                SendCommand.getInstance().sendCommand("55aa41425300");
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in init.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dispatches on the event type; MAIN thread mode makes the view updates below run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleEvent(BleOrderEvent event) {
        LogUtils.i("收到返回的EventBus类型：" + event.getType());

        switch (event.getType()) {
            case "55aa41425c00":
                // Stored so that a later left reply can decide whether to chain the right query.
                twsType = event.getValue();
                LogUtils.i("value = " + twsType);
                showEars(twsType);
                break;
            case "55aa41425300":
                // Left-ear reply: caches the six codes and shows their text through
                // AnalysisUtils.getValue.
                gestureInfo = event.getGestureInfo();
                //左耳
                left_short_press = gestureInfo.getLeft_short_press();
                left_double_click = gestureInfo.getLeft_double_click();
                left_three_click = gestureInfo.getLeft_three_click();
                left_four_click = gestureInfo.getLeft_four_click();
                left_five_click = gestureInfo.getLeft_five_click();
                left_long_press = gestureInfo.getLeft_long_press();
                //刷新左耳的数据
                mBinding.tvLeftShortPress.setText(AnalysisUtils.getValue(left_short_press));
                mBinding.tvLeftDoubleClick.setText(AnalysisUtils.getValue(left_double_click));
                mBinding.tvLeftThreeClick.setText(AnalysisUtils.getValue(left_three_click));
                mBinding.tvLeftFourClick.setText(AnalysisUtils.getValue(left_four_click));
                mBinding.tvLeftFiveClick.setText(AnalysisUtils.getValue(left_five_click));
                mBinding.tvLeftLongPress.setText(AnalysisUtils.getValue(left_long_press));

                // Chains the right query only when both panels are shown and "ears_type" is still
                // "2". With state "0101", one left reply is followed by one right request. With
                // "ears_type" at "0", a refreshed left reply stops here.
                if (twsType.equals("0100") || twsType.equals("0101")) {
                    if (PreferencesUtils.getString("ears_type").equals("2")) {
                        SendCommand.getInstance().sendCommand("55aa41425400");
                    }
                }
                break;
            // Right-ear reply: fills the right fields and views and sends nothing further, which
            // ends the load chain.
            case "55aa41425400":
                gestureInfo = event.getGestureInfo();
                //右耳
                right_short_press = gestureInfo.getRight_short_press();
                right_double_click = gestureInfo.getRight_double_click();
                right_three_click = gestureInfo.getRight_three_click();
                right_four_click = gestureInfo.getRight_four_click();
                right_five_click = gestureInfo.getRight_five_click();
                right_long_press = gestureInfo.getRight_long_press();
                //刷新右耳
                mBinding.tvRightShortPress.setText(AnalysisUtils.getValue(right_short_press));
                mBinding.tvRightDoubleClick.setText(AnalysisUtils.getValue(right_double_click));
                mBinding.tvRightThreeClick.setText(AnalysisUtils.getValue(right_three_click));
                mBinding.tvRightFourClick.setText(AnalysisUtils.getValue(right_four_click));
                mBinding.tvRightFiveClick.setText(AnalysisUtils.getValue(right_five_click));
                mBinding.tvRightLongPress.setText(AnalysisUtils.getValue(right_long_press));
                break;
            // After a successful set, only one side is queried again: "0" re-queries the left side
            // and "1" the right side. Any other value, including the "2" written in init, only
            // logs.
            case "当前手势功能设置成功":
                if (PreferencesUtils.getString("ears_type").equals("0")) {
                    SendCommand.getInstance().sendCommand("55aa41425300");
                } else if (PreferencesUtils.getString("ears_type").equals("1")) {
                    SendCommand.getInstance().sendCommand("55aa41425400");
                } else {
                    LogUtils.d("异常");
                }
                break;
            // On failure only a toast is shown; the cached codes and texts stay as they were.
            case "当前手势功能设置失败":
                Toast.makeText(this, "设置失败，请检查耳机是否连接", Toast.LENGTH_SHORT).show();
                break;
        }
    }


}
