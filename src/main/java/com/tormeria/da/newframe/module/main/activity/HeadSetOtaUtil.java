/*
 * Runs the headset firmware update as a chain of Bluetooth commands and replies, all held in one
 * shared instance. canUpdate sends the version query, and handCommand receives each reply. The
 * version reply is checked with the server and the answer is posted to headSetUpdateInfoResult.
 * downLoad then fetches the file named there and sends a start request carrying version, CRC and
 * length. The headset's answer gives the start address and block size, and update sends one block
 * at a time, moving on only when the headset acknowledges the previous block. dataByte, needByte,
 * index, mSeqNum, address and blockSize carry this state between replies, so the steps must run in
 * that order.
 */
package com.tormeria.da.newframe.module.main.activity;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.FileIOUtils;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.entity.headset.HeadSetUpdateInfo;
import com.tormeria.common.temp.DownloadHelp;
import com.tormeria.common.utils.AppPath;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.net.HeadSetBleNet;
import com.tormeria.da.newframe.module.event.BleOrderEvent;
import com.tormeria.da.newframe.module.main.device.SendCommand;
import com.tormeria.da.newframe.module.main.utils.ByteUtils;

import java.util.Arrays;
import java.util.Collections;

public class HeadSetOtaUtil {
    private static final String TAG = "HeadSetOtaUtil";
    /**
     * Holds the server's answer; downLoad and the upgrade-permission reply both read it, so it
     * must be set before either runs.
     */
    public MutableLiveData<HeadSetUpdateInfo> headSetUpdateInfoResult = new MutableLiveData<>();
    byte[] dataByte;
    /**
     * Firmware bytes from address to the end of the file; set to null once the last block is
     * acknowledged, which stops later acknowledgements from sending anything.
     */
    byte[] needByte;
    /**
     * Index of the block being sent; block n starts at n * blockSize in needByte.
     */
    int index = 0;
    /**
     * Packet sequence number, sent as its low byte only, so 256 goes out as 00.
     */
    int mSeqNum = 0;
    int address = 0;
    int blockSize = 0;
    /**
     * A data packet carries this minus 7, that is 113 bytes of firmware.
     */
    int mMtuCode = 120;
    private HeadSetOtaUtil() {
    }

    public static final HeadSetOtaUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final HeadSetOtaUtil INSTANCE = new HeadSetOtaUtil();
    }

    /**
     * 去查询当前蓝牙耳机是否允许升级
     */
    public void canUpdate() {
        SendCommand.getInstance().sendCommand("55aa41425100");

    }

    /**
     * 处理蓝牙耳机的返回
     */
    public void handCommand(BleOrderEvent event) {
        switch (event.getType()) {
            case "55aa41425100": //查询版本信息
                new HeadSetBleNet().update(DeviceManager.getInstance().getConnectedDevice().getName(), event.getValue(), new BaseObserver<HeadSetUpdateInfo>() {
                    @Override
                    public void onSuccess(HeadSetUpdateInfo headSetUpdateInfo) {
                        super.onSuccess(headSetUpdateInfo);
                        // hasNewVersion is true whenever the headset's version string differs from
                        // the server's next version, ignoring case; for example "1.0.2" against
                        // "1.0.3" gives true.
                        headSetUpdateInfo.hasNewVersion = !event.getValue().equalsIgnoreCase(headSetUpdateInfo.getNextVersion());
                        headSetUpdateInfoResult.postValue(headSetUpdateInfo);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                    }
                });
                break;
            case "55aa4142a00c": //查询是否允许升级
                // At least 30 characters are needed: 12 are skipped, then 8 for the address, 8 for
                // the block size and 2 for the permission flag.
                if (event.getValue() == null || event.getValue().length() < 30) {
                    LogUtils.e("OTA", "升级返回数据长度错误");
                    break;
                }
                String data = event.getValue().substring(12);
                String addressStr = data.substring(0, 8);
                String blockSizeStr = data.substring(8, 16);
                int convertNum = ByteUtils.convertNum(addressStr);
                // Integer.reverseBytes swaps the byte order of convertNum's result, so the field
                // is read least significant byte first.
                address = Integer.reverseBytes(convertNum);
                convertNum = ByteUtils.convertNum(blockSizeStr);
                blockSize = Integer.reverseBytes(convertNum);
                // The permission flag is a hex byte, and 00 means refused.
                if (Integer.parseInt(data.substring(16, 18), 16) == 0) {
                    LogUtils.e("OTA", "不允许升级");
                } else {
                    LogUtils.e("OTA", "允许升级");
                    dataByte = FileIOUtils.readFile2BytesByStream(AppPath.getAppOTACache() + headSetUpdateInfoResult.getValue().getDownLoadFileName());
                    if (dataByte == null || address < 0 || address > dataByte.length || blockSize <= 0) {
                        LogUtils.e("OTA", "升级参数错误");
                        break;
                    }
                    // Example: a 5000-byte file with address 1000 gives a 4000-byte needByte
                    // holding file bytes 1000 to 4999.
                    needByte = new byte[dataByte.length - address];
                    System.arraycopy(dataByte, address, needByte, 0, needByte.length);
                    // The sequence number and block index restart at zero for each permitted
                    // upgrade.
                    mSeqNum = 0;
                    index = 0;
                    update();
                }
                break;
            case "55aa4142a4": //OTA状态返回
                Log.e(TAG, "OTA状态返回: " + event.getValue());
                // Only the status "0" advances; any other status leaves index unchanged and sends
                // nothing.
                if (event.getValue().equals("0") && needByte != null && blockSize > 0) {
                    index += 1;
                    // The long cast keeps index * blockSize from overflowing. Example: with
                    // needByte at 1000 bytes and blockSize 400, acknowledgements move to offsets
                    // 400 and 800, and the third gives 1200, which ends the transfer.
                    if ((long) index * blockSize < needByte.length) {
                        update();
                    } else {
                        LogUtils.e("OTA", "升级数据发送完成");
                        needByte = null;
                    }
                }
                break;
            case "55aa41425d00":
                break;
        }
    }

    //获取升级的byte数组数据
    private byte[] getUpdateData() {
        byte[] buffer;
        int offset;
        int size;
        offset = blockSize * index;
        size = blockSize;
        // An offset outside the buffer is clamped to its end, which yields an empty block rather
        // than an out-of-range copy.
        if (offset < 0 || offset > needByte.length) {
            offset = needByte.length;
        }
        // The last block is cut to what remains: offset 800 in a 1000-byte buffer gives 200 of 400
        // bytes.
        size = Math.min(size, needByte.length - offset);
        buffer = new byte[size];
        System.arraycopy(needByte, offset, buffer, 0, buffer.length);
        return buffer;
    }

    /**
     * OTA升级过程中
     */
    public void update() {
        byte[] buffer = getUpdateData();
        // Address and block size go out least significant byte first, so address 0x00001000
        // becomes "00100000".
        String addressByte1 = String.format("%02x", address >> 0 & 0xff);
        String addressByte2 = String.format("%02x", address >> 8 & 0xff);
        String addressByte3 = String.format("%02x", address >> 16 & 0xff);
        String addressByte4 = String.format("%02x", address >> 24 & 0xff);
        String blockSizeByte1 = String.format("%02x", blockSize >> 0 & 0xff);
        String blockSizeByte2 = String.format("%02x", blockSize >> 8 & 0xff);
        String blockSizeByte3 = String.format("%02x", blockSize >> 16 & 0xff);
        String blockSizeByte4 = String.format("%02x", blockSize >> 24 & 0xff);
        String totalAddressByte = addressByte1 + addressByte2 + addressByte3 + addressByte4;
        String totalBlockByte = blockSizeByte1 + blockSizeByte2 + blockSizeByte3 + blockSizeByte4;

        // Header packet announcing the block; the data packets that follow take the next sequence
        // numbers.
        String command = "55aa4142a209"
                + ByteUtils.bytesToHexString(new byte[]{int2Byte(mSeqNum)}) + totalAddressByte + totalBlockByte;
        SendCommand.getInstance().sendCommand2(command);
        mSeqNum++;
        // Example: a 400-byte block gives total 3 full 113-byte packets (339 bytes) plus a 61-byte
        // remainder packet, so mSeqNum rises by 5 per block, header included.
        int length = mMtuCode - 7;
        int total = buffer.length / length;
        for (int i = 0; i < total; i++) {
            //每次传输一包 mtu 大小
            byte[] bytes = new byte[length];
            System.arraycopy(buffer, i * length, bytes, 0, length);
            // The length byte counts the payload plus the sequence byte: 113 + 1 = 114, sent as
            // 72.
            String data = ByteUtils.bytesToHexString(bytes);
            //指令2
            command = "55aa4142a3"
                    + ByteUtils.bytesToHexString(new byte[]{int2Byte(bytes.length + 1)}) + ByteUtils.bytesToHexString(new byte[]{int2Byte(mSeqNum)}) + data;
            SendCommand.getInstance().sendCommand2(command);
            mSeqNum++;

        }
        if (buffer.length % length > 0) {
            byte[] bytes = new byte[buffer.length % length];
            System.arraycopy(buffer, total * length, bytes, 0, bytes.length);
            //指令2
            command = "55aa4142a3"
                    + ByteUtils.bytesToHexString(new byte[]{int2Byte(bytes.length + 1)}) + ByteUtils.bytesToHexString(new byte[]{int2Byte(mSeqNum)}) + ByteUtils.bytesToHexString(bytes);
            SendCommand.getInstance().sendCommand2(command);
            mSeqNum++;
        }
    }

    public void downLoad() {
        HeadSetUpdateInfo headSetUpdateInfo = headSetUpdateInfoResult.getValue();
        if (headSetUpdateInfo == null) {
            return;
        }
        String fileName = headSetUpdateInfo.getDownLoadFileName();
        new DownloadHelp(new DownloadHelp.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                LogUtils.i(TAG, "onDownloadSuccess");

                // The next version becomes one two-digit decimal per part, in reverse order, so
                // "1.2.3" becomes "030201".
                String[] split = headSetUpdateInfo.getNextVersion().split("\\.");
                Collections.reverse(Arrays.asList(split));//倒序排列
                StringBuilder sb = new StringBuilder();
                for (String v : split) {
                    sb.append(String.format("%02d", Integer.valueOf(v)));

                }
                String versionCode = sb.toString();
                byte[] readFile2Bytes = FileIOUtils.readFile2BytesByStream(AppPath.getAppOTACache() + fileName);
                // File bytes 56 to 59 are sent in reverse order as the CRC field; bytes 11 22 33
                // 44 give "44332211".
                String crc = ByteUtils.bytesToHexString(new byte[]{readFile2Bytes[59], readFile2Bytes[58], readFile2Bytes[57], readFile2Bytes[56]});
                String length = readFile2Bytes.length + "";
                // File length is sent least significant byte first, so 70000 bytes (0x00011170)
                // becomes "70110100".
                String lengthStr = ByteUtils.bytesToHexString(new byte[]{int2Byte((byte) (readFile2Bytes.length & 0xff)), int2Byte((byte) ((readFile2Bytes.length >> 8) & 0xff)), int2Byte((byte) ((readFile2Bytes.length >> 16) & 0xff)), int2Byte((byte) ((readFile2Bytes.length >> 24) & 0xff))});
                Log.e(TAG, "versionCode:" + versionCode + " crc:" + crc + " length:" + length);
                // The headset answers this in the 55aa4142a00c case of handCommand, which starts
                // the block transfer.
                String commandStr = "55aa4142a00c" + versionCode + crc + lengthStr;
                SendCommand.getInstance().sendCommand2(commandStr);
            }

            @Override
            public void onDownloading(int progress) {
                LogUtils.i(TAG, "onDownloading:" + progress);
            }

            @Override
            public void onDownloadFail() {
                LogUtils.e(TAG, "OTA下载失败");
            }
        }).download(headSetUpdateInfo.getFileUrl(), fileName, AppPath.getAppOTACache());
    }

    /**
     * int转byte
     *
     * @param b
     * @return byte
     */
    public static byte int2Byte(int b) {
        // Keeps only the low 8 bits, so 300 becomes 44 (0x2c).
        return (byte) b;
    }

}
