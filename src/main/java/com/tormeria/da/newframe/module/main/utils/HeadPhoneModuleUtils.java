/*
 * Shared headset helpers held as one instance. They turn setting values reported by the headset
 * into display text and keep those settings and renamed Bluetooth names in SPUtils preferences.
 * They also build and send the rename command and convert local database records into the server
 * info type. HeadPhoneBleManager feeds it device replies and posts connected-device info through
 * headSetInfoResult. Renamed names are keyed by the device MAC itself, while each setting has one
 * fixed key whose JSON value records the MAC it came from.
 */
package com.tormeria.da.newframe.module.main.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.tormeria.common.network.entity.headset.HeadSetDeviceInfo;
import com.tormeria.common.storage.HeadSetDeviceDao;
import com.tormeria.common.storage.model.HeadSetDeviceModel;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.da.R;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.newframe.module.event.BleOrderEvent;
import com.tormeria.da.newframe.module.main.device.SendCommand;
import com.tormeria.da.newframe.module.main.dialog.ReconnectionBottomTipDialog;
import com.tormeria.da.newframe.module.main.model.HeadphoneFunctionBean;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.dialog.EditHeadPhoneBleNameDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HeadPhoneModuleUtils {

    /**
     * 耳机设备连接状态监听livedata
     */
    public MutableLiveData<HeadSetDeviceInfo> headSetInfoResult = new MutableLiveData<>();

    private HeadPhoneModuleUtils() {
    }

    public static HeadPhoneModuleUtils getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 处理降噪模式文案 0x00. 关闭降噪,  0x01. 普通降噪,  0X02. 通透模式
     */
    public String getNoiseReductionModeContent(String bodyValue) {
        // Matches the decimal text of the value. Any other text, such as "00", gives an empty
        // string, and a null value throws in the switch.
        String noiseReductionModeStr = "";
        switch (bodyValue) {
            case "0":
                noiseReductionModeStr = StringUtils.getString(R.string.headphone_close_noise_reduction);
                break;
            case "1":
                noiseReductionModeStr = StringUtils.getString(R.string.headphone_normal_mode);
                break;
            case "2":
                noiseReductionModeStr = StringUtils.getString(R.string.headphone_transparency_mode);
                break;
            default:
                break;
        }
        return noiseReductionModeStr;
    }

    /**
     * 处理睡眠时间模式文案 0: 从不,  15: 15 分钟,  30: 30 分钟,  40: 40 分钟
     */
    public String getShowDownTimeSetModeContent(String bodyValue) {
        // Same pattern: a value that is not listed, such as "20", gives an empty string.
        String showDownTimeSetModeStr = "";
        switch (bodyValue) {
            case "0":
                showDownTimeSetModeStr = StringUtils.getString(R.string.headphone_never);
                break;
            case "15":
                showDownTimeSetModeStr = StringUtils.getString(R.string.headphone_fifteen_minutes);
                break;
            case "30":
                showDownTimeSetModeStr = StringUtils.getString(R.string.headphone_thirty_minutes);
                break;
            case "40":
                showDownTimeSetModeStr = StringUtils.getString(R.string.headphone_forty_minutes);
                break;
            default:
                break;
        }
        return showDownTimeSetModeStr;
    }

    /**
     * 处理EQ模式文案 0x00. 默认模式，0x01. 流行模式，0x02. 摇滚模式，0x03.爵士模式0x04.古典模式0x05.乐器模式
     */
    public String getEQtModeContent(String bodyValue) {
        // "0" to "5" map to resource texts and anything else maps to an empty string.
        String eqModeStr = "";
        switch (bodyValue) {
            case "0":
                eqModeStr = StringUtils.getString(R.string.headphone_default);
                break;
            case "1":
                eqModeStr = StringUtils.getString(R.string.headphone_Popularity);
                break;
            case "2":
                eqModeStr = StringUtils.getString(R.string.headphone_rock);
                break;
            case "3":
                eqModeStr = StringUtils.getString(R.string.headphone_jazz);
                break;
            case "4":
                eqModeStr = StringUtils.getString(R.string.headphone_classic);
                break;
            case "5": //乐器模式
                eqModeStr = StringUtils.getString(R.string.headphone_musical_instrument);
                break;
            default:
                break;
        }
        return eqModeStr;
    }

    /**
     * 处理入耳检测状态文案 0x00: 关闭  0x01: 开启
     */
    public String getInEarTextModeContent(String bodyValue) {
        // Returns the digit itself rather than a resource text, so the stored in-ear value is "0",
        // "1" or an empty string.
        String inEarModeStr = "";
        switch (bodyValue) {
            case "0":
                inEarModeStr = "0";
                break;

            case "1":
                inEarModeStr = "1";
                break;
            default:
                break;
        }
        return inEarModeStr;
    }

    /**
     * 保存耳机功能信息
     */
    public void saveHeadphoneFunction(String key, String content) {
        // Each key holds one JSON record, and saving overwrites the previous one even if it came
        // from another device. The stored MAC shows which device the value belongs to.
        String functionMac = DeviceManager.getInstance().getCurrentDeviceMac();
        HeadphoneFunctionBean headphoneFunctionBean = new HeadphoneFunctionBean();
        headphoneFunctionBean.setFunctionMac(functionMac);
        headphoneFunctionBean.setFunctionVal(content);
        SPUtils.getInstance().put(key, GsonUtils.getGson().toJson(headphoneFunctionBean));
    }

    /**
     * 发送耳机所有功能获取指令
     */
    public void sendAllHeadPhoneFunctions() {
        // Sends one fixed command and does not wait for any reply.
        SendCommand.getInstance().sendCommand("55aa41425b00");
    }

    /**
     * 通过蓝牙mac获取蓝牙名称
     */
    public String getEdBleNameByMac(String deviceMac) {
        // The MAC is the preference key itself, and an unknown MAC returns an empty string.
        return SPUtils.getInstance().getString(deviceMac, "");
    }

    /**
     * 保存蓝牙名称
     */
    public void saveEdBleNameByMac(String bluetoothName) {
        // Writes under the currently connected MAC, not a passed-in one, so it must run while the
        // intended device is current.
        String functionMac = DeviceManager.getInstance().getCurrentDeviceMac();
        SPUtils.getInstance().put(functionMac, bluetoothName);
    }

    /**
     * 展示蓝牙名称
     */
    public void showEdBleName(TextView bleNameText, String oldBleName, String deviceMac) {
        // An empty or missing stored name falls back to the name passed in.
        String edBleName = getEdBleNameByMac(deviceMac);
        if (!TextUtils.isEmpty(edBleName)) {
            bleNameText.setText(edBleName);
        } else {
            bleNameText.setText(oldBleName);
        }
    }

    public void showEditBleNameDialog(Activity activity, String deviceMac) {
        EditHeadPhoneBleNameDialog editHeadPhoneBleNameDialog = new EditHeadPhoneBleNameDialog(activity, StringUtils.getString(R.string.headphone_the_ble_name_title), StringUtils.getString(R.string.ke_21_8_25_9), null);
        editHeadPhoneBleNameDialog.setCallBack(new EditHeadPhoneBleNameDialog.OnCommonEditDialogCallBack() {
            @Override
            public void onCancel() {
                editHeadPhoneBleNameDialog.dismiss();
            }

            @Override
            public void onConfirm(String inputStrUtf8) {
                // Rejects empty input first, then input longer than 32 UTF-8 bytes. A Chinese
                // character takes 3 bytes, so 11 of them (33 bytes) are refused while 10 (30
                // bytes) pass.
                if (inputStrUtf8.isEmpty()) {
                    ToastUtils.showToast(StringUtils.getString(R.string.tip9));
                    return;
                }
                byte[] inputBytes = inputStrUtf8.getBytes(StandardCharsets.UTF_8);
                if (inputBytes.length > 32) {
                    ToastUtils.showToast(StringUtils.getString(R.string.headphone_erro_the_ble_name));
                    return;
                }
                // Sends only when the dialog's MAC is connected; otherwise nothing is sent or
                // saved. The command is a fixed prefix, then the byte count, then the name bytes,
                // both as hex text from ByteUtils. The name is saved locally and the refresh event
                // posted without waiting for the headset's reply.
                if (DeviceManager.getInstance().isConnected(deviceMac)) {
                    String l_byte = ByteUtils.byteToHex(inputBytes.length);
                    String s_byte = ByteUtils.bytesToHexString(inputBytes);
                    SendCommand.getInstance().sendCommand("55aa414249" + l_byte + s_byte);
                    HeadPhoneModuleUtils.getInstance().saveEdBleNameByMac(inputStrUtf8);
                    EventBus.getDefault().post(new BleOrderEvent("修改蓝牙名称成功更新页面"));
                }

            }
        });
        editHeadPhoneBleNameDialog.show();
    }


    /**
     * 限制电量内容
     */
    public int limitBatteryContent(int batteryNum, TextView batteValue) {
        // Levels 1 to 10 are shown red, and 0, negatives and higher levels black. The return is
        // capped at 100 but not floored: 120 gives 100, while -1 stays -1.
        if (batteryNum > 0 && batteryNum <= 10) {
            batteValue.setTextColor(MyApp.getContext().getResources().getColor(R.color.color_FF4848));
        } else {
            batteValue.setTextColor(MyApp.getContext().getResources().getColor(R.color.textBlack));
        }
        return batteryNum >= 100 ? 100 : batteryNum;
    }

    public void setMargins(View v, int l, int t, int r, int b) {
        // A view whose layout params carry no margins is left unchanged.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    public String getActBleName(String activedDeviceMac, List<HeadSetDeviceInfo> activedDeviceList) {
        String bluetoothName = "";
        // Returns the name of the first entry whose MAC matches, or an empty string if none does.
        // A null activedDeviceMac throws once the list is non-empty.
        if (activedDeviceList.size() > 0) {
            for (int i = 0; i < activedDeviceList.size(); i++) {
                String deviceMac = activedDeviceList.get(i).getMac();
                if (activedDeviceMac.equals(deviceMac)) {
                    bluetoothName = activedDeviceList.get(i).getBluetoothName();
                    break;
                }
            }
        }
        return bluetoothName;
    }

    public void postLiveData(HeadSetDeviceInfo mHeadSetDeviceInfo) {
        headSetInfoResult.postValue(mHeadSetDeviceInfo);
    }

    /**
     * 获取本地数据库已保存的耳机数据，并转换为耳机连接后台响应数据类
     */
    public List<HeadSetDeviceInfo> toHeadSetDevsBackFormDb() {
        List<HeadSetDeviceInfo> activeDevices = new ArrayList<>();
        List<HeadSetDeviceModel> headSetDeviceModels = HeadSetDeviceDao.getDeviceList();
        // A null or empty database list gives a new empty list, never null.
        if (CollectionUtils.isEmpty(headSetDeviceModels)) {
            return activeDevices;
        }
        for (HeadSetDeviceModel headSetDeviceModel : headSetDeviceModels) {
            HeadSetDeviceInfo headSetDeviceInfo = new HeadSetDeviceInfo();
            headSetDeviceInfo.setSn(headSetDeviceModel.getHeadset_sn());
            headSetDeviceInfo.setMac(headSetDeviceModel.getDeviceMac());
            headSetDeviceInfo.setBluetoothName(headSetDeviceModel.getBluetoothName());
            headSetDeviceInfo.setFunc(headSetDeviceModel.getFunc());
            headSetDeviceInfo.setEntiretyImg(headSetDeviceModel.getEntiretyImg());
            headSetDeviceInfo.setLeftEarImg(headSetDeviceModel.getLeftEarImg());
            headSetDeviceInfo.setRightEarImg(headSetDeviceModel.getRightEarImg());
            headSetDeviceInfo.setEntiretyImg(headSetDeviceModel.getEntiretyImg());
            activeDevices.add(headSetDeviceInfo);
        }
        return activeDevices;
    }

    public void dismissReConnectDialog(ReconnectionBottomTipDialog reconnectionBottomTipDialog) {
        // Does nothing for a null dialog or one that is not showing.
        if (reconnectionBottomTipDialog != null && reconnectionBottomTipDialog.isShowing()) {
            reconnectionBottomTipDialog.dismiss();
        }
    }

    private static class Holder {
        private static final HeadPhoneModuleUtils INSTANCE = new HeadPhoneModuleUtils();
    }
}
