/*
 * Drives a device firmware update. open checks the device id against the stored device and
 * device-info records and passes them, plus an optional update descriptor, to this screen in a
 * Bundle. Once the inherited UI holds a descriptor, downloadFile fetches the package into the OTA
 * cache under a timestamped name and hands it to OTAUtil, with a separate start call for two
 * device names. OTAEvent messages then move the progress ring and flip the static isOTA flag,
 * which blocks back navigation and is read by the base class. A device-state listener, registered
 * in initData and removed in onDestroy, returns to MainActivity when the link drops outside an
 * update.
 */
package com.tormeria.da.view.user.device.deviceUpdata;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.entity.other.DeviceUpdataModel;
import com.tormeria.common.storage.DeviceDao;
import com.tormeria.common.storage.DeviceInfoDao;
import com.tormeria.common.storage.model.DeviceInfoModel;
import com.tormeria.common.storage.model.DeviceModel;
import com.tormeria.common.temp.DownloadHelp;
import com.tormeria.common.utils.AppPath;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commponent.Navigator;
import com.tormeria.commponent.module.device.DeviceState;
import com.tormeria.commponent.module.device.DeviceStateListener;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityDeviceupdataBinding;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.model.event.OTAEvent;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.util.dial.DialUtil;
import com.tormeria.da.util.nordicsemi.OTAUtil;
import com.tormeria.da.view.MainActivity;
import com.tormeria.da.view.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceUpdataActivity extends DeviceUpdataUIActivity {
    private static final String TAG = "DeviceUpdataActivity";
    /**
     * Static, so every instance and the base class see the same value; it is set by the start
     * event and cleared on success or failure.
     */
    private static boolean isOTA = false;
    /**
     * Captured at update start, and only for the two special-cased device names.
     */
    private String mOldVersion;


    public static void open(Activity activity, String deviceId) {
        open(activity, deviceId, null);
    }

    /**
     * Returns without navigating when the id is empty or either stored record is missing, so the
     * caller gets no sign of failure. The Bundle keys must match the ones the base class initData
     * reads.
     */
    public static void open(Activity activity, String deviceId, DeviceUpdataModel deviceUpdataModel) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        DeviceModel deviceModel = DeviceDao.getDevice(deviceId);

        if (deviceModel == null) {
            return;
        }
        DeviceInfoModel deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(deviceId);
        if (deviceInfoModel == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("deviceModel", deviceModel);
        bundle.putSerializable("deviceInfoModel", deviceInfoModel);
        // Leaving the key out makes initData read null, which makes loadData ask the server
        // instead.
        if (deviceUpdataModel != null) {
            bundle.putSerializable("deviceUpdataModel", deviceUpdataModel);
        }
        Navigator.INSTANCE.start(activity, DeviceUpdataActivity.class, bundle);
    }

    public static boolean isOTA() {
        return isOTA;
    }


    @Override
    protected void initData() {
        // The base class fills deviceModel from the Intent first, and the listener below reads it,
        // so registration comes after.
        super.initData();
        EventBus.getDefault().register(this);
        DeviceManager.getInstance().registerStateChangeListener(mStateListener);
    }


    @Override
    protected void downloadFile(DeviceUpdataModel deviceUpdataModel) {
        // A millisecond timestamp prefix gives each download its own file, and the same name is
        // rebuilt into the path handed to OTAUtil.
        String name = System.currentTimeMillis() + "_dial.zip";
        LoadingDialog.showLoading(context);
        DownloadHelp downloadHelp = new DownloadHelp(new DownloadHelp.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                LoadingDialog.dismissLoading();
                // When an update or dial transfer is already running, the downloaded file is not
                // used and only a tip is shown.
                if (OTAUtil.getInstance().isInstalling() || DialUtil.getInstance().isStart()) {
                    ToastUtils.showToast(StringUtils.getString(R.string.tip75));
                    return;
                }
                // Both names go to startC18; every other name uses the general start.
                if (deviceModel.getName().equals("C18") || deviceModel.getName().equals("NWatch 7")) {
                    LogUtils.i(TAG, "C18机器 来OTA升级");
                    OTAUtil.getInstance().startC18(deviceModel.getMac(), deviceModel.getBluetoothName(), AppPath.getAppOTACache() + name, "");
                } else {
                    OTAUtil.getInstance().start(deviceModel.getMac(), deviceModel.getBluetoothName(), AppPath.getAppOTACache() + name, "");
                }
            }

            @Override
            public void onDownloading(int progress) {
                setDownloadProgressUI(progress);
            }

            @Override
            public void onDownloadFail() {
                ToastUtils.showToast(StringUtils.getString(R.string.deviceupdata_xiazaishibai));
                // Re-enables the button that the base click handler disabled before calling
                // downloadFile, so the user can retry.
                mBinding.btnUpdata.setClickable(true);
                LoadingDialog.dismissLoading();
            }
        });
        downloadHelp.download(deviceUpdataModel.getFileUrl(), name, AppPath.getAppOTACache());
    }

    @Override
    public void onBackPressed() {
        // Ignoring back during an update keeps this screen and its event subscription alive; the
        // title-bar back also lands here.
        if (isOTA) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registrations in initData so neither EventBus nor DeviceManager keeps
        // calling into a destroyed activity.
        EventBus.getDefault().unregister(this);
        DeviceManager.getInstance().unregisterStateChangeListener(mStateListener);
    }

    /**
     * 设备状态的监听
     */
    private final DeviceStateListener mStateListener = deviceStateInfo -> {
        // Any state other than connected leaves for MainActivity, but only when no update is
        // running and the device is not one of the two special-cased names.
        if (!isOTA && !deviceModel.getName().equals("C18") && !deviceModel.getName().equals("NWatch 7")
                && deviceStateInfo.getState() != DeviceState.STATE_CONNECTED) {
            Navigator.INSTANCE.start(context, MainActivity.class);
            finish();
        }
    };

    /**
     * MAIN thread mode lets the handler update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOTAEvent(OTAEvent event) {
        String type = event.getType();
        switch (type) {
            case "开始OTA":
                isOTA = true;
                LogUtils.i(TAG, "开始OTA");
                if (deviceModel.getName().equals("C18") || deviceModel.getName().equals("NWatch 7")) {
                    mOldVersion = OTAUtil.getInstance().getC18Version();
                }
                setOTAProgressUI(0);
                break;
            case "正在OTA":
                LogUtils.i(TAG, "OTA进度：" + event.getProgress());
                setOTAProgressUI(event.getProgress());
                break;
            // Removing the pending-update mark for this MAC and nulling the descriptor makes
            // initUpdateView fall back to the up-to-date layout.
            case "OTA成功":
                isOTA = false;
                LogUtils.i(TAG, "OTA成功");
                Toast.makeText(context, "升级成功", Toast.LENGTH_SHORT).show();
                MyApp.removeUpData(deviceModel.getMac());
                deviceUpdataModel = null;
                initUpdateView();
                break;
            case "OTA失败":
                // The descriptor is kept, so initUpdateView shows the update layout again with the
                // button enabled for a retry.
                isOTA = false;
                LogUtils.i(TAG, "OTA失败");
                initUpdateView();
                break;
            default:
                break;
        }
    }

}
