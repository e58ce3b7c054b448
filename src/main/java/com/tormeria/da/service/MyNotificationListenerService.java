package com.tormeria.da.service;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.tormeria.common.log.LogUtils;
import com.tormeria.da.dao.DeviceSettingDao;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.model.entity.sql.AppMessageModel;
import com.tormeria.da.model.entity.sql.Device.DeviceSettingModel;
import com.tormeria.module.ble.Biz.BleOrderBiz;

/**
 * 消息通知监听: every notification another app posts is handed to the watch as a reminder with
 * its content ("title:text"), when a watch is connected, the notice switch is on and that app is
 * switched on in the saved notice list. The message id sent is the one the list stores for the
 * app.
 */
public class MyNotificationListenerService extends NotificationListenerService {
    private static final String TAG = "MyNotificationListenerService";

    /**
     * True while the system has this listener bound; MainActivity re-enables the component while
     * it is false.
     */
    public static boolean isCreate = false;

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        LogUtils.i(TAG, "notification listener connected");
        isCreate = true;
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        LogUtils.i(TAG, "notification listener disconnected");
        isCreate = false;
    }

    @Override
    public void onDestroy() {
        isCreate = false;
        super.onDestroy();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (sbn == null || sbn.getNotification() == null) {
            return;
        }
        String packageName = sbn.getPackageName();
        // The app's own notifications are not forwarded.
        if (TextUtils.isEmpty(packageName) || packageName.equals(getPackageName())) {
            return;
        }
        // Ongoing ones (music, downloads, the step counter) are not messages.
        if ((sbn.getNotification().flags & Notification.FLAG_ONGOING_EVENT) != 0) {
            return;
        }
        try {
            if (!DeviceManager.getInstance().isConnected()) {
                return;
            }
            DeviceSettingModel deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(DeviceManager.getInstance().getCurrentDeviceMac());
            if (deviceSettingModel == null || !deviceSettingModel.isSupportNot(packageName)) {
                return;
            }
            Integer messageId = null;
            for (AppMessageModel model : deviceSettingModel.getNoticeList()) {
                if (packageName.equals(model.getPackageName())) {
                    messageId = model.getMessageId();
                    break;
                }
            }
            if (messageId == null) {
                return;
            }
            Bundle extras = sbn.getNotification().extras;
            CharSequence title = extras == null ? null : extras.getCharSequence(Notification.EXTRA_TITLE);
            CharSequence text = extras == null ? null : extras.getCharSequence(Notification.EXTRA_TEXT);
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(text)) {
                return;
            }
            String content = (TextUtils.isEmpty(title) ? "" : title) + ":" + (TextUtils.isEmpty(text) ? "" : text);
            LogUtils.i(TAG, "notification of " + packageName);
            BleOrderBiz.setSmartWarnCarryContent(messageId, 2, content);
        } catch (Exception e) {
            LogUtils.e(TAG, "notification not handed on: " + e.getMessage());
        }
    }
}
