/*
 * Forwards phone call state to the connected BLE device as call alerts. listen() registers one
 * call-state PhoneStateListener with TelephonyManager. Each state change must first pass isOpen(),
 * which needs a connected device, stored settings for its MAC, the master notice switch and an
 * open "Call" entry in the stored notice JSON. Ringing sends the caller's contact name or number,
 * and off-hook and idle both send a no-content alert.
 */
package com.tormeria.da.util;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tormeria.common.log.LogUtils;
import com.tormeria.da.dao.DeviceSettingDao;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.model.entity.sql.AppMessageModel;
import com.tormeria.da.model.entity.sql.Device.DeviceSettingModel;
import com.tormeria.da.receiver.SmsReceiver;
import com.tormeria.da.remote.MyApp;
import com.tormeria.module.ble.Biz.BleOrderBiz;

import java.util.ArrayList;
import java.util.List;

public class PhoneStateUtil {

    private static PhoneStateUtil instance;

    private static final String TAG = "PhoneStateUtil";

    public static synchronized PhoneStateUtil getInstance() {
        if (instance == null) {
            instance = new PhoneStateUtil();
        }
        return instance;
    }

    /**
     * 开始监听
     */
    public void listen() {

        // Once this stored flag is true, this call and every later one return before registering;
        // the flag is written only after a successful listen call below.
        if (PreferencesUtils.getBoolean(MyApp.getContext(), "Is_Phone_State")) {
            return;
        }

        TelephonyManager telephonyManager = (TelephonyManager) MyApp.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // If the service is unavailable the flag stays false, so a later call tries to register
        // again.
        if (telephonyManager == null) {
            LogUtils.w(TAG, "telephonyManager == null");
            return;
        }
        telephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        PreferencesUtils.putBoolean(MyApp.getContext(), "Is_Phone_State", true);
    }

    /**
     * 电话状态改变监听(电话)
     **/
    private final PhoneStateListener mPhoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            // Every call event is dropped unless isOpen() passes, so a settings change takes
            // effect on the next event without registering again.
            if (!isOpen()) return;
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:// 响铃
                    String contact = SmsReceiver.getDisplayNameByNumber(incomingNumber);
                    LogUtils.i(TAG, "响铃:来电号码" + incomingNumber + "  来电姓名" + contact);
                    // Example: a ringing call from a number with no matching contact sends that
                    // number; a matching contact sends the name instead.
                    BleOrderBiz.setSmartWarnCarryContent(1, 2, contact == null || TextUtils.isEmpty(contact) ? incomingNumber : contact);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK: // 摘机：指电话处于摘筒状态，这时可拨出电话，也可接听电话，但待振铃产生拨号音时就要迅速准备好接听了，应在振铃时回答。
                    LogUtils.i(TAG, "接听");
                    BleOrderBiz.smartWarnNoContent(2, 2);
                    break;
                case TelephonyManager.CALL_STATE_IDLE: // 挂机：指电话处于空闲或没有事的状态，即话筒放在机上的状态
                    LogUtils.i(TAG, "挂断");
                    // Idle sends the same (2, 2) command as off-hook, so the device gets identical
                    // commands whether the call was answered or ended.
                    BleOrderBiz.smartWarnNoContent(2, 2);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 是否打开电话提醒
     *
     * @return false-没打开, true-打开
     */
    private boolean isOpen() {
        try {
            if (!DeviceManager.getInstance().isConnected()) {
                LogUtils.w(TAG, "没连接设备");
                return false;
            }
            String currentDeviceMac = DeviceManager.getInstance().getCurrentDeviceMac();
            DeviceSettingModel deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(currentDeviceMac);
            if (deviceSettingModel == null) {
                LogUtils.w(TAG, "没发现设置信息");
                return false;
            }
            if (!deviceSettingModel.isNoticeControl()) {
                LogUtils.w(TAG, "没有打开总开关");
                return false;
            }
            String noticeJson = deviceSettingModel.getNoticeJson();
            Gson gson = new Gson();
            // A null noticeJson makes fromJson return null, so the loop below throws and the catch
            // returns false.
            List<AppMessageModel> appModelList = gson.fromJson(noticeJson, new TypeToken<ArrayList<AppMessageModel>>() {
            }.getType());
            boolean state = false;
            // Only the first entry whose package name is exactly "Call" counts; if no such entry
            // exists, state stays false.
            for (AppMessageModel m : appModelList) {
                if (m.getPackageName().equals("Call")) {
                    state = m.isOpen();
                    break;
                }
            }
            if (!state) {
                LogUtils.w(TAG, "没打开电话通知");
            }
            return state;
        } catch (Exception e) {
            LogUtils.e(TAG, "消息通知异常：" + e.getMessage());
            return false;
        }
    }
}
