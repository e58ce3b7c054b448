/*
 * Runs firmware updates over two paths and reports their progress and results as OTAEvents on the
 * default EventBus. The first path, start, hands a zip to the Nordic DFU service, and the listener
 * registered in the constructor reports on it. The second path, startC18, works through the
 * Firmware API in steps: checkC18OtaState asks the watch to enter OTA state and retries on error,
 * getOtaUpgradeStatus then reads the upgrade status, and only status 2 leads to startOtaC18, which
 * sends the file. The shared fields installing, object and progress let only one update run at a
 * time, tag every event with the caller's object and hold the last percentage. High-frequency BLE
 * data is turned on when a C18 update starts and turned off on every path that ends it.
 */
package com.tormeria.da.util.nordicsemi;

import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.realthread.persimwear.api.Firmware;
import com.realthread.persimwear.common.WearCallbackHelper;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.entity.device.DialModel;
import com.tormeria.da.model.event.OTAEvent;
import com.tormeria.da.remote.MyApp;
import com.tormeria.module.ble.Biz.BleOrderBiz;

import java.io.File;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class OTAUtil {
    /**
     * Single shared instance, so the DFU listener is registered only once.
     */
    private static OTAUtil instance;
    /**
     * Set while either kind of update is running; both start methods return without doing anything
     * while it is true.
     */
    private boolean installing;
    /**
     * Last reported percentage; set to -1 after success or failure.
     */
    private int progress;
    private final static String TAG = OTAUtil.class.getSimpleName();
    /**
     * Caller-supplied tag passed back in the OTAEvents; isInstalling(int) compares its DialModel
     * id.
     */
    private Object object;
    String version = "";
    /**
     * Error retries left for entering OTA state. startC18 resets it to 10, so an attempt can be
     * made up to 11 times (the first try plus 10 retries).
     */
    private Integer checkStatusRetry = 10;

    /**
     * Stays -1 until the first status response is stored.
     */
    private int upgradeStatus = -1;

    public OTAUtil() {
        DfuServiceListenerHelper.registerProgressListener(MyApp.getContext(), dfuProgressListener);
    }


    public static synchronized OTAUtil getInstance() {
        if (instance == null) {
            instance = new OTAUtil();
        }
        return instance;
    }

    /**
     * Stores the tag, sets up the DFU service for the device address and starts it. Packet receipt
     * notifications are asked for every 12 packets, with a 400 ms delay before each data object is
     * prepared.
     */
    public void start(String address, String name, String path, Object object) {
        if (isInstalling()) {
            LogUtils.i(TAG, "正在OTA中请一个一个来");
            return;
        }

        this.object = object;
        DfuServiceInitiator starter = new DfuServiceInitiator(address)
                .setDeviceName(name)
                .setKeepBond(true)
                .setForceDfu(false)
                .setPacketsReceiptNotificationsEnabled(true)
                .setPacketsReceiptNotificationsValue(12)
                .setPrepareDataObjectDelay(400)
                .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true);

        // Android O and later require a notification channel before the DFU service can show its
        // notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DfuServiceInitiator.createDfuNotificationChannel(MyApp.getContext());
        }
        starter.setZip(Uri.fromFile(new File(path)), path);
        starter.start(MyApp.getContext(), DfuService.class);
        // The flag is set after the service has been started; the listener clears it again on
        // completion, abort or error.
        installing = true;
        EventBus.getDefault().post(new OTAEvent(object, "开始OTA"));
        LogUtils.i("开始OTA");
    }

    /**
     * Listener for DFU progress; success, abort and error all reset installing and progress and
     * cancel the notification in the same way.
     */
    private final DfuProgressListener dfuProgressListener = new DfuProgressListenerAdapter() {
        @Override
        public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
            LogUtils.i(TAG, "percent = " + percent);
            progress = percent;
            EventBus.getDefault().post(new OTAEvent(object, "正在OTA", progress));
        }

        @Override
        public void onDfuCompleted(String deviceAddress) {
            LogUtils.i(TAG, "OTA成功" + "    " + deviceAddress);
            EventBus.getDefault().post(new OTAEvent(object, "OTA成功"));
            installing = false;
            progress = -1;
            cancelNotification();
        }

        @Override
        public void onDfuAborted(String deviceAddress) {
            LogUtils.i(TAG, "OTA中止" + "    " + deviceAddress);
            EventBus.getDefault().post(new OTAEvent(object, "OTA失败"));
            installing = false;
            progress = -1;
            cancelNotification();
        }

        @Override
        public void onError(String deviceAddress, int error, int errorType, String message) {
            LogUtils.e(TAG, "OTA失败" + "    " + deviceAddress + "    error = " + error + "    errorType = " + errorType + "    message = " + message);
            EventBus.getDefault().post(new OTAEvent(object, "OTA失败"));
            installing = false;
            progress = -1;
            cancelNotification();
        }
    };

    /**
     * After a 200 ms delay, cancels the status-bar notification with id 283.
     */
    private void cancelNotification() {
        new Handler().postDelayed(() -> {
            NotificationManager manager = (NotificationManager) MyApp.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(283);
            LogUtils.e(TAG, "通知栏取消");
        }, 200);
    }

    public Object getObject() {
        return object;
    }

    public boolean isInstalling() {
        return installing;
    }

    /**
     * True only when the current tag is a DialModel with the given id and an update is running;
     * any other kind of tag gives false.
     */
    public boolean isInstalling(int id) {
        if (object instanceof DialModel && ((DialModel) object).getId() == id) {
            return isInstalling();
        }
        return false;
    }

    public int getProgress() {
        return progress;
    }

    public void startC18(String version, String fullDialName, String path, Object object) {
        if (isInstalling()) {
            LogUtils.i(TAG, "正在OTA中请一个一个来");
            return;
        }

        this.object = object;
        // The flag is set before any watch call, so a second request made during the handshake is
        // turned away.
        installing = true;
        checkStatusRetry = 10;

        // Switched off again in startOtaC18 on success or failure, or when the watch does not take
        // the package.
        BleOrderBiz.postDataForHighFrequency(true);

        checkC18OtaState(path);
    }

    /**
     * Sends the file through Firmware.otaUpdate and translates its onProcess, onSuccess and
     * onFailed events into OTAEvents. Other event types are ignored, and the callback always
     * returns false.
     */
    private void startOtaC18(String path) {
        Firmware.otaUpdate(path, new WearCallbackHelper.WearCallback() {
            @Override
            public boolean onEvent(String hookId, String type, JSONObject obj) {
                switch (type) {
                    case "onProcess": {
                        int process = getProcess(obj, type);
                        progress = process;
                        EventBus.getDefault().post(new OTAEvent(object, "正在OTA", progress));
                        LogUtils.i(TAG, "onEvent---" + process);

                    }
                    break;
                    case "onSuccess": //升级成功
                    {
                        LogUtils.i(TAG, "C18 OTA升级成功了");
                        EventBus.getDefault().post(new OTAEvent(object, "OTA成功"));
                        installing = false;
                        progress = -1;
                        // Confirms completion to the watch, sending the notice up to 3 times.
                        setSuccess(obj, 3);
                        BleOrderBiz.postDataForHighFrequency(false);
                    }
                    break;
                    case "onFailed"://升级失败
                    {
                        LogUtils.e(TAG, "C18 OTA升级失败了");
                        // Called only for its log line and the progress notice it forwards to the
                        // watch; its return value is not used.
                        getProcess(obj, type);
                        EventBus.getDefault().post(new OTAEvent(object, "OTA失败"));
                        installing = false;
                        progress = -1;
                        BleOrderBiz.postDataForHighFrequency(false);
                    }
                    break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Takes the file name from file.name as the text after the last slash, so "a/b/fw.bin" gives
     * "fw.bin", and a name with no slash is kept whole. It logs the per-file progress, then
     * returns the top-level progress after forwarding the object to the watch. Any exception, such
     * as a missing key or a non-integer value, is caught, and the method returns whatever had been
     * assigned by then, 0 at the start.
     */
    public int getProcess(JSONObject object, String eventName) {
        int process = 0;
        try {
            String path = object.getJSONObject("file").getString("name");
            String fileName = "";
            if (path.length() > 0) {
                int i = path.lastIndexOf("/");
                fileName += path.substring(i + 1);
            }
            process = (int) object.getJSONObject("file").get("progress");
            LogUtils.i(TAG, "传输文件--" + eventName + "---" + "文件名:" + fileName + "--当前文件进度:" + process);
            process = (int) object.get("progress");
            Firmware.noticeWearDownloadProgress(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return process;
    }

    /**
     * Sends the progress notice and sends it again while the response's values field is not 0,
     * counting down to 0. Starting from 3, a watch that never answers 0 receives 3 notices.
     */
    private void setSuccess(JSONObject obj, Integer count) {
        if (count == 0) {
            return;
        }
        Firmware.noticeWearDownloadProgress(obj).then(response -> {
            try {
                if (!response.get("values").equals(0)) {
                    setSuccess(obj, count - 1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Returns the version held when the method returns; the response handler updates the field
     * whenever it runs.
     */
    public String getC18Version() {
        LogUtils.i(TAG, "1---进入获取设备固件版本");
        Firmware.getCurrentFirmwareVersion().then(response -> {
            try {
                version = response.get("values").toString();
                LogUtils.i(TAG, "当前版本号" + version);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        return version;
    }

    /**
     * On success it waits 1 s on the callback's thread, posts a start event with an empty tag, and
     * moves on to the status check. On error it retries while retries are left, and otherwise ends
     * the update as failed and turns high-frequency data off.
     */
    public void checkC18OtaState(String path) {
        LogUtils.i(TAG, "2---进入检查设备OTA状态");
        Firmware.noticeWearEnterOTAState().then(response -> {
            SystemClock.sleep(1000);
            try {
                LogUtils.i(TAG, "检查手表状态---" + response.get("values").toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            EventBus.getDefault().post(new OTAEvent("", "开始OTA"));
            getOtaUpgradeStatus(path);
        }).error(error -> {
            if (checkStatusRetry > 0) {
                checkStatusRetry = --checkStatusRetry;
                LogUtils.i(TAG, "C18 进入OTA 重试---" + checkStatusRetry);
                checkC18OtaState(path);
            } else {
                LogUtils.i(TAG, "C18 进入OTA 失败---" + checkStatusRetry);
                installing = false;
                EventBus.getDefault().post(new OTAEvent("", "OTA失败"));
                BleOrderBiz.postDataForHighFrequency(false);
            }
        });
    }

    /**
     * With a non-empty path, only status 2 keeps the update running and starts the file transfer;
     * any other status posts a failure and turns high-frequency data off. With an empty path the
     * status is only stored, and the return value is whatever upgradeStatus held when the method
     * returned.
     */
    public int getOtaUpgradeStatus(String path) {
        LogUtils.i(TAG, "3---进入通知设备准备OTA");
        Firmware.getFirmwareUpgradeStatus().then(response -> {
            try {
                upgradeStatus = response.getInt("values");
                if (!TextUtils.isEmpty(path)) {
                    installing = upgradeStatus == 2;
                    if (!installing) {
                        EventBus.getDefault().post(new OTAEvent(object, "OTA失败"));
                        BleOrderBiz.postDataForHighFrequency(false);
                    }
                    switch (upgradeStatus) {
                        case 1:
                            LogUtils.i(TAG, "正在下载固件");
                            break;
                        case 2:
                            LogUtils.i(TAG, "正在升级中");
                            //开始升级
                            startOtaC18(path);
                            break;
                        case 3:
                            LogUtils.i(TAG, "升级成功");
                            break;
                        case 4:
                            LogUtils.e(TAG, "升级失败");
                            // These returns only leave the response handler; the failure for
                            // statuses other than 2 has already been posted above.
                            return;
                        case 5:
                            LogUtils.i(TAG, "升级成功");
                            return;
                        default:
                            return;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A response without an integer values field is treated as failure, but only when
                // a path was given.
                if (!TextUtils.isEmpty(path)) {
                    installing = false;
                    EventBus.getDefault().post(new OTAEvent(object, "OTA失败"));
                    BleOrderBiz.postDataForHighFrequency(false);
                }
            }
        }).error(error -> {
            error.printStackTrace();
            if (!TextUtils.isEmpty(path)) {
                installing = false;
                EventBus.getDefault().post(new OTAEvent(object, "OTA失败"));
                BleOrderBiz.postDataForHighFrequency(false);
            }
        });
        return upgradeStatus;
    }

}
