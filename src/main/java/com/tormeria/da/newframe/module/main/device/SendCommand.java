package com.tormeria.da.newframe.module.main.device;

import com.tormeria.common.log.LogUtils;
import com.tormeria.commponent.module.ble.BleOrderModel;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.newframe.module.main.utils.ByteUtils;

/**
 * 耳机指令发送：指令为十六进制文本（"55aa4142" + 指令 + 数据），转成字节后交给 DeviceManager 写入。
 * DeviceService 在耳机模式下把普通指令写到 aaf2，把升级帧（a00c/a209/a3）写到 aaf4。
 */
public class SendCommand {
    private static final String TAG = "SendCommand";

    private SendCommand() {
    }

    public static SendCommand getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final SendCommand INSTANCE = new SendCommand();
    }

    /**
     * 普通指令：一条指令一次写完（不分包），改名指令最长 38 字节，在 MTU 128 内。
     */
    public void sendCommand(String command) {
        LogUtils.i(TAG, "sendCommand >>>>>> " + command);
        byte[] bytes = ByteUtils.hexStringToBytes(command);
        if (bytes == null) {
            return;
        }
        DeviceManager.getInstance().sendData(new BleOrderModel(command, bytes, false));
    }

    /**
     * 升级帧：按分包写入，升级页面把分包大小设为 120，一帧正好一包。
     */
    public void sendCommand2(String command) {
        LogUtils.i(TAG, "sendCommand2 >>>>>> " + command);
        byte[] bytes = ByteUtils.hexStringToBytes(command);
        if (bytes == null) {
            return;
        }
        DeviceManager.getInstance().sendData(new BleOrderModel("OTA", bytes, true));
    }
}
