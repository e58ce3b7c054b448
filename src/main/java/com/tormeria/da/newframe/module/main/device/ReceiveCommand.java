package com.tormeria.da.newframe.module.main.device;

import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.entity.headset.HeadSetDeviceInfo;
import com.tormeria.da.newframe.module.event.BleOrderEvent;
import com.tormeria.da.newframe.module.event.BleResultEvent;
import com.tormeria.da.newframe.module.main.model.GestureInfo;
import com.tormeria.da.newframe.module.main.utils.BleConstant;
import com.tormeria.da.newframe.module.main.utils.ByteUtils;
import com.tormeria.da.util.PreferencesUtils;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * 耳机回复解析：帧为 55 aa 41 42 + 指令 + 长度 + 数据，解析后以 BleOrderEvent / BleResultEvent 发出。
 * 读取类回复的事件类型为 "55aa4142" + 指令 + "00"，值为十进制文本；设置类回复的数据为一个状态字节，00 为成功。
 */
public class ReceiveCommand {
    private static final String TAG = "ReceiveCommand";
    private static final String HEAD = "55aa4142";

    private ReceiveCommand() {
    }

    public static ReceiveCommand getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final ReceiveCommand INSTANCE = new ReceiveCommand();
    }

    public void receiveData(String mac, byte[] data) {
        String hex = ByteUtils.bytesToHexString(data);
        if (hex == null || data.length < 5 || !hex.startsWith(HEAD)) {
            LogUtils.i(TAG, "not headset frame: " + hex);
            return;
        }
        int cmd = data[4] & 0xff;
        String cmdHex = ByteUtils.byteToHex(cmd);
        // 升级允许回复：地址、块大小、是否允许按原始帧交给 HeadSetOtaUtil 截取
        if (cmd == 0xa0) {
            EventBus.getDefault().post(new BleOrderEvent("55aa4142a00c", hex.toUpperCase()));
            return;
        }
        byte[] body = new byte[0];
        if (data.length > 6) {
            int len = Math.min(data[5] & 0xff, data.length - 6);
            body = Arrays.copyOfRange(data, 6, 6 + len);
        }
        LogUtils.i(TAG, mac + " cmd = " + cmdHex + ", body = " + ByteUtils.bytesToHexString(body));
        String type = HEAD + cmdHex + "00";
        switch (cmd) {
            case 0x12: {
                //设备sn
                HeadSetDeviceInfo info = new HeadSetDeviceInfo();
                info.setSn(new String(body, StandardCharsets.UTF_8).trim());
                EventBus.getDefault().post(new BleResultEvent(BleConstant.GET_HEADSET_SN, info));
            }
            break;
            case 0x50: {
                //电量：左耳、右耳、充电盒
                HeadSetDeviceInfo info = new HeadSetDeviceInfo();
                info.setLeft_dl(String.valueOf(byteAt(body, 0)));
                info.setRight_dl(String.valueOf(byteAt(body, 1)));
                info.setBox_dl(String.valueOf(byteAt(body, 2)));
                // 连接流程发 5000 前把 battery_type 置为 "0"：第一次回复走连接流程，之后的都是电量更新
                if ("0".equals(PreferencesUtils.getString("battery_type"))) {
                    PreferencesUtils.putString("battery_type", "1");
                    EventBus.getDefault().post(new BleResultEvent(BleConstant.GET_HEADSET_BATTERY, info));
                } else {
                    EventBus.getDefault().post(new BleOrderEvent(BleConstant.UPDATE_HEADSET_BATTERY, info));
                }
            }
            break;
            case 0x51:
            case 0x52:
                //固件版本、蓝牙名称
                EventBus.getDefault().post(new BleOrderEvent(type, new String(body, StandardCharsets.UTF_8).trim()));
                break;
            case 0x53:
            case 0x54: {
                //手势：短按、双击、三击、四击、五击、长按
                GestureInfo gestureInfo = new GestureInfo();
                if (cmd == 0x53) {
                    gestureInfo.setLeft_short_press(byteAt(body, 0));
                    gestureInfo.setLeft_double_click(byteAt(body, 1));
                    gestureInfo.setLeft_three_click(byteAt(body, 2));
                    gestureInfo.setLeft_four_click(byteAt(body, 3));
                    gestureInfo.setLeft_five_click(byteAt(body, 4));
                    gestureInfo.setLeft_long_press(byteAt(body, 5));
                } else {
                    gestureInfo.setRight_short_press(byteAt(body, 0));
                    gestureInfo.setRight_double_click(byteAt(body, 1));
                    gestureInfo.setRight_three_click(byteAt(body, 2));
                    gestureInfo.setRight_four_click(byteAt(body, 3));
                    gestureInfo.setRight_five_click(byteAt(body, 4));
                    gestureInfo.setRight_long_press(byteAt(body, 5));
                }
                EventBus.getDefault().post(new BleOrderEvent(type, gestureInfo));
            }
            break;
            case 0x5c:
                //tws 状态，两个字节原样："0000" 右耳，"0001" 左耳，"0100"/"0101" 双耳
                EventBus.getDefault().post(new BleOrderEvent(type, ByteUtils.bytesToHexString(body)));
                break;
            case 0x48://降噪模式（5b00 的回复与 4800 设置后的回复）
            case 0x55://EQ
            case 0x59://入耳检测
            case 0x5a://播报语言
            case 0x5f://关机时间
            case 0x5d:
                EventBus.getDefault().post(new BleOrderEvent(type, String.valueOf(byteAt(body, 0))));
                break;
            case 0xa4:
                //升级状态："0" 继续下一块；其后为耳机已收到的字节数与固件总字节数（低字节在前），换算成升级页面的进度百分比
                if (body.length >= 9 && intAt(body, 5) > 0) {
                    EventBus.getDefault().post(new BleOrderEvent("current_progress", String.valueOf(intAt(body, 1) * 100 / intAt(body, 5))));
                }
                EventBus.getDefault().post(new BleOrderEvent(HEAD + cmdHex, String.valueOf(byteAt(body, 0))));
                break;
            case 0x41:
                postResult(body, BleConstant.RECOVERY_SET_SUCCESS, BleConstant.RECOVERY_SET_FAIL);
                break;
            case 0x42:
                postResult(body, BleConstant.CURRENT_GESTURE_SET_SUCCESS, BleConstant.CURRENT_GESTURE_SET_FAIL);
                break;
            case 0x43:
                postResult(body, BleConstant.IN_EAR_DETECTION_SET_SUCCESS, BleConstant.IN_EAR_DETECTION_SET_FAIL);
                break;
            case 0x44:
                postResult(body, BleConstant.EQ_SET_SUCCESS, BleConstant.EQ_SET_FAIL);
                break;
            case 0x45:
                postResult(body, BleConstant.BB_LANGUAGE_SUCCESS, BleConstant.BB_LANGUAGE_FAIL);
                break;
            case 0x46:
                postResult(body, BleConstant.SHUT_DOWN_TIME_SUCCESS, BleConstant.SHUT_DOWN_TIME_FAIL);
                break;
            case 0x49:
                postResult(body, BleConstant.ED_BLE_NAME_SUCCESS, BleConstant.ED_BLE_NAME_FAIL);
                break;
            default:
                LogUtils.i(TAG, "unknown cmd: " + hex);
                break;
        }
    }

    /**
     * 设置类回复：状态字节 00 为成功，其余（或没有数据）为失败
     */
    private void postResult(byte[] body, String success, String fail) {
        EventBus.getDefault().post(new BleOrderEvent(body.length > 0 && body[0] == 0 ? success : fail));
    }

    private int byteAt(byte[] body, int index) {
        return index < body.length ? body[index] & 0xff : 0;
    }

    /**
     * 四字节无符号数，低字节在前
     */
    private long intAt(byte[] body, int index) {
        return byteAt(body, index) | byteAt(body, index + 1) << 8 | byteAt(body, index + 2) << 16 | (long) byteAt(body, index + 3) << 24;
    }
}
