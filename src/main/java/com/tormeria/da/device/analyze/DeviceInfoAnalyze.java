/*
 * Parses device-info replies from a watch and stores them per MAC address through DeviceInfoDao.
 * analyzeData dispatches on the byte at index 4: 0x92 builds a fresh model from the first version
 * packet, 0x9B adds second-layer bytes to the saved model, and 0xCB fills in a requested license.
 * The 0x9B and 0xCB paths need a model already saved for that MAC by a 0x92 reply; without one
 * they log and return. The firmware flag that the 0x92 path writes to preferences is not keyed by
 * MAC, and it decides whether the later 0x9B path extracts an equipment code. Each path that
 * completes a model passes it to DeviceInfoHandler through handleDeviceInfo.
 */
package com.tormeria.da.device.analyze;

import android.text.TextUtils;

import com.tormeria.common.log.LogUtils;
import com.tormeria.common.storage.DeviceInfoDao;
import com.tormeria.common.storage.model.DeviceInfoModel;
import com.tormeria.commponent.module.ble.BleOrderManager;
import com.tormeria.commponent.module.ble.BleOrderModel;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.device.DeviceService;
import com.tormeria.da.device.process.DeviceInfoHandler;
import com.tormeria.da.newframe.module.main.utils.ByteUtils;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.PreferencesUtils;
import com.tormeria.module.ble.Util.BleUtil;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class DeviceInfoAnalyze {
    private static final String TAG = "DeviceInfoAnalyze";

    /**
     * Service handed to DeviceInfoHandler together with each completed model.
     */
    private final DeviceService mService;

    public DeviceInfoAnalyze(DeviceService service) {
        this.mService = service;
    }

    public void analyzeData(String mac, byte[] resultByte) {
        // Packets with fewer than five entries have no command byte and are dropped. Codes other
        // than 0x92, 0x9B and 0xCB fall through the switch and are ignored.
        List<Integer> data = CommonUtil.bytesToArrayList(resultByte);
        if (data.size() < 5) {
            return;
        }
        int code = data.get(4);
        switch (code) {
            case 0x92:
                analyzeInfo(mac, data, resultByte);
                break;
            case 0x9B:
                analyzeInfo2(mac, data, resultByte);
                break;
            case 0xCB:
                getLicenseNum(mac, data, resultByte);
                break;
        }
    }

    /**
     * 解析手环版本信息（第二层）
     */
    private void analyzeInfo2(String mac, List<Integer> data, byte[] resultByte) {
        // Depends on the model that the 0x92 path saved for this MAC.
        DeviceInfoModel modelInfo = DeviceInfoDao.getDeviceInfoModel(mac);
        if (modelInfo == null) {
            LogUtils.e(TAG, "analyzeInfo2 deviceInfoModel is null");
            return;
        }
        // Bytes 5 to 7 are optional. Each missing byte is stored as -1, so a short packet is still
        // saved.
        modelInfo.setInfo2Byte5(data.size() > 5 ? data.get(5) : -1);
        modelInfo.setInfo2Byte6(data.size() > 6 ? data.get(6) : -1);
        modelInfo.setInfo2Byte7(data.size() > 7 ? data.get(7) : -1);

        try {
            // The flag is "0" only when the last 0x92 reply had byte 11 equal to 1. Any exception
            // while reading it or slicing the hex is caught and printed, so the save and the
            // handoff below still run.
            String isNewFirmware = PreferencesUtils.getString("is_new_firmware");
            if (isNewFirmware.equals("0")) {
                String hexString = ByteUtils.bytesToHexString(resultByte);
                if (hexString.length() >= 28) {
                    // Takes hex characters 16 to 27, twelve characters in all. The length check
                    // keeps substring from throwing on shorter text.
                    String code = hexString.substring(16, 28);
                    LogUtils.i(TAG, "新固件 equipmentCode =" + code);
                    modelInfo.setEquipmentCode(code);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogUtils.i(TAG, "手环版本信息2:" + modelInfo);
        DeviceInfoDao.save(modelInfo);
        handleDeviceInfo(modelInfo);
    }

    /**
     * 解析手环版本信息（第一层）
     */
    private void analyzeInfo(String mac, List<Integer> data, byte[] resultByte) {
        // is_old is 1 only when byte 11 equals 1. In that case no handoff happens here, and the
        // model is completed later by the 0x9B reply.
        int is_old;
        if (data.size() > 11 && data.get(11) == 1) {
            PreferencesUtils.putString("is_new_firmware", "0");
            is_old = 1;
        } else {
            PreferencesUtils.putString("is_new_firmware", "1");
            is_old = 0;
        }
        DeviceInfoModel deviceInfo = getBandVersionInfo(mac, data, resultByte);
        LogUtils.i(TAG, "analyzeInfo: " + deviceInfo);
        // getBandVersionInfo sets the license to "1" when byte 11 is 2. The model is then saved
        // without a handoff, which waits for the 0xCB reply that carries the license.
        if ("1".equals(deviceInfo.getLicense())) { // 等待设备返回License号
            DeviceInfoDao.save(deviceInfo);
        } else {
            deviceInfo.setLicense(null);
            DeviceInfoDao.save(deviceInfo);
            if (is_old == 0) {
                handleDeviceInfo(deviceInfo);
            }
        }
    }

    /**
     * 获取device_info
     */
    private static DeviceInfoModel getBandVersionInfo(String mac, List<Integer> data, byte[] resultByte) {
        // Reads indices 6, 7, 8 and 11 and raw bytes 9 and 10 without length checks, so the packet
        // must hold at least twelve bytes. Indices 12 and 15 to 18 are optional and default to -1.
        DeviceInfoModel modelInfo = new DeviceInfoModel();
        modelInfo.setMac(mac);

        int firm = data.get(6);//主版本号
        int minorVersion = data.get(7);//次版本号
        // Major plus minor divided by 100, rounded to two decimals through a formatted string:
        // major 2 and minor 5 give 2.05. Locale.ENGLISH keeps a dot as the decimal separator so
        // that Float.valueOf can parse the text.
        Float firmwarePointVersionCode = firm + (float) minorVersion / 100;// 获取固件版本号(点连接的)
        modelInfo.setOtaVersionCode(Float.valueOf(String.format(Locale.ENGLISH, "%.2f", firmwarePointVersionCode)));

        int uiVersionCode;//ui版本号
        // When raw bytes 9 and 10 are both zero, the UI version is the single byte at index 8.
        // Otherwise it is built from bytes 9 and 10 as hex.
        if (resultByte[9] == 0 && resultByte[10] == 0) {
            uiVersionCode = data.get(8);
        } else {
            byte[] bytes = CommonUtil.subBytes(resultByte, 9, 2);
            String versionCodeStr = CommonUtil.bytesToHexStr(bytes);
            versionCodeStr = versionCodeStr.replace(" ", "");
            // Drops the first hex character. For hex text "0123", the remaining "123" parses as
            // 0x123, which is 291. An empty remainder gives 0.
            versionCodeStr = versionCodeStr.substring(1);
            uiVersionCode = TextUtils.isEmpty(versionCodeStr) ? 0 : Integer.valueOf(versionCodeStr, 16);
        }
        modelInfo.setBandVersionCode(uiVersionCode);

        int lcenseCode = data.get(11);
        // Code 2 marks the model as waiting for a license and sends the license request at once;
        // its reply arrives with code 0xCB.
        if (2 == lcenseCode) {//需要License号
            LogUtils.i(TAG, "需要获取license号");
            modelInfo.setLicense("1");
            BleOrderModel bLisence = BleOrderManager.INSTANCE.getWatchService().setSendLicenseNum();
            DeviceManager.getInstance().sendData(bLisence);
        }
        modelInfo.setByte12(data.size() > 12 ? data.get(12) : -1);
        modelInfo.setByte15(data.size() > 15 ? data.get(15) : -1);
        modelInfo.setByte16(data.size() > 16 ? data.get(16) : -1);
        modelInfo.setByte17(data.size() > 17 ? data.get(17) : -1);
        modelInfo.setByte18(data.size() > 18 ? data.get(18) : -1);
        return modelInfo;
    }

    private void getLicenseNum(String mac, List<Integer> data, byte[] resultByte) {
        // The license is the eight bytes at indices 5 to 12, converted to hex text with spaces
        // removed and upper-cased. requireNonNull throws if the conversion returns null.
        byte[] subBytes = new byte[]{resultByte[5], resultByte[6], resultByte[7], resultByte[8], resultByte[9], resultByte[10], resultByte[11], resultByte[12]};
        String license = Objects.requireNonNull(BleUtil.bytesToHexStr(subBytes)).replace(" ", "").toUpperCase(Locale.ROOT);
        LogUtils.i(TAG, "获取设备 LICENSE---" + license);
        DeviceInfoModel deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(mac);
        if (deviceInfoModel == null) {
            LogUtils.w(TAG, "getLicenseNum deviceInfoModel is null");
            return;
        }
        deviceInfoModel.setLicense(license);
        DeviceInfoDao.save(deviceInfoModel);
        handleDeviceInfo(deviceInfoModel);
    }

    /**
     *处理收到的DeviceInfo
     */
    private void handleDeviceInfo(DeviceInfoModel model) {
        DeviceInfoHandler.handleDeviceInfo(mService, model);
    }
}
