/*
 * Pushes a friend's avatar to a connected BLE watch. startPush loads the avatar through Glide as a
 * circle-cropped 40x40 bitmap, or uses a bundled default image, and hands it to getBytes. getBytes
 * turns the pixels into chunks of hex strings and compares a CRC of the first chunk with the CRC
 * the watch reported. Only when they differ does it announce the image and stream every chunk in
 * packets of at most 252 bytes. Every step shares the singleton's fields, so each push overwrites
 * the previous push's state.
 */
package com.tormeria.da.biz;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.entity.friend.FriendUserAllDataBean;
import com.tormeria.da.R;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.BitmapUtils;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.module.ble.Biz.BleOrderBiz;

import java.util.List;

public class FriendImagePushBiz {

    /**
     * Single shared instance: getInstance creates it lazily, and destroy clears its buffers and
     * drops it.
     */
    private static FriendImagePushBiz instance;

    private static String TAG = "FriendImagePushBiz";

    /**
     * Values reported by the watch; elements 7 and 8 hold the high and low bytes of the CRC the
     * watch already has for this friend.
     */
    private List<Integer> integerList;
    /**
     * Image data split into chunks, each a list of two-digit hex strings that getShouldSend turns
     * into bytes.
     */
    private List<List<String>> sourceList;
    private byte[] currentBytes;
    /**
     * Total image size announced to the watch: 40 × 40 pixels × 2 bytes = 3200.
     */
    private long packSize;
    private final int maxPack = 252;//ble单包最大传输大小
    private int friendIndex;
    private boolean isSendUpdate;

    public static synchronized FriendImagePushBiz getInstance() {
        if (null == instance) {
            instance = new FriendImagePushBiz();
        }
        return instance;
    }

    public static synchronized void destroy() {
        instance.onDestroy();
        instance = null;
    }

    public FriendImagePushBiz() {
    }

    /**
     * These three fields are stored before the asynchronous load because the Glide callback reads
     * them when it fires, so a later startPush call made before then replaces them.
     */
    public void startPush(FriendUserAllDataBean model, int friendIndex, List<Integer> integerList, boolean isSendUpdate) {
        this.friendIndex = friendIndex;
        this.integerList = integerList;
        this.isSendUpdate = isSendUpdate;
        Glide.with(MyApp.getContext()).asBitmap()
                .load(model.getFriendUserBasicData().getUserAvatar())
                .transform(new CircleCrop())
                .into(new SimpleTarget<Bitmap>(40, 40) { // 目标图片的宽和高，单位是像素
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Bitmap scaleBmp;
                        // A null resource takes the default mipmap so a push still happens; that
                        // fallback is passed on as decoded, without the 40x40 scale.
                        if (resource != null) {
                            scaleBmp = BitmapUtils.scale(resource, 40, 40);
                        } else {
                            scaleBmp = BitmapFactory.decodeResource(MyApp.getContext().getResources(), R.mipmap.ic_default);
                        }
                        getBytes(scaleBmp);
                    }
                });
    }

    private void getBytes(Bitmap bitmap) {
        packSize = 40 * 40 * 2;
        sourceList = getSourceList(bitmap, bitmap.getWidth(), bitmap.getHeight());//需发送的图片数据
        // The CRC covers chunk 0 only, not the whole chunk list.
        byte[] bytes = getShouldSend(sourceList, 0);
        int hostCrc = CommonUtil.crcTable(bytes);
        LogUtils.i(TAG, "hostCrc===============" + hostCrc);
        int crcHigh = integerList.get(7);
        int crcLow = integerList.get(8);
        // For example, high 0x12 and low 0x34 give 0x1234 = 4660; equal CRCs mean the watch
        // already holds this avatar, and nothing is sent.
        int receiverCrc = (crcHigh << 8) + crcLow;
        LogUtils.i(TAG, "receiverCrc===============" + receiverCrc);
        if (receiverCrc == hostCrc) {
            LogUtils.i(TAG, "不需要上传头像");
            return;
        }
        // The friend-info verify command goes out first only when this push is not part of an
        // update.
        if (!isSendUpdate) {
            BleOrderBiz.verifyFriendInfo(friendIndex, 0);
        }
        // The header command (CRC, total size, friend slot) must precede the data packets that
        // pushBytes sends.
        BleOrderBiz.sendFriendImage(hostCrc, packSize, friendIndex);//开始推送头像
        pushBytes();
    }

    /**
     * 循环推送图片数据
     */
    private void pushBytes() {
        // Chunks go out in list order, each cut into packets by sendImage; packet indices restart
        // at 0 for every chunk.
        for (int i = 0; i < sourceList.size(); i++) {
            currentBytes = getShouldSend(sourceList, i);
            sendImage();
        }
    }

    private void sendImage() {
        int size = currentBytes.length;
        // For example, a 1000-byte chunk gives num = 3: packets 0 to 2 carry 756 bytes, and the
        // last pass sends the remaining 244 bytes tagged i + 1 = 4. A length that is an exact
        // multiple of 252 sends no tail packet.
        int num = size / maxPack;
        for (int i = 0; i <= num; i++) {
            if (i < num) {
                byte[] bytes = new byte[maxPack];
                System.arraycopy(currentBytes, i * maxPack, bytes, 0, maxPack); //单次推送252byte
                BleOrderBiz.sendFriendImageData(bytes, i);
            } else {
                int remainLen = size % maxPack;
                if (remainLen > 0) {
                    byte[] remainData = new byte[remainLen];
                    System.arraycopy(currentBytes, i * maxPack, remainData, 0, remainLen);
                    BleOrderBiz.sendFriendImageData(remainData, i + 1);//最后不满252byte推送
                }
            }
        }
    }

    /**
     * Drops the image buffers; the next push rebuilds them from a fresh bitmap.
     */
    private void onDestroy() {
        sourceList = null;
        currentBytes = null;
    }

    /**
     * 获取待发送的数据
     */
    private List<List<String>> getSourceList(Bitmap bitmap, int width, int height) {
        // Pixels are read row by row, turned into hex strings by BitmapUtils, reduced by
        // hexString_16_to_8, and grouped by BitmapUtils.split with 4096 as its size argument.
        int imgSize = width * height;
        int[] pixels = new int[imgSize];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);//获取bitmap从左至右、从上到下的像素信息
        List<String> hexPixels = BitmapUtils.getHexPixels(pixels, imgSize);
        List<String> accurateHex = BitmapUtils.hexString_16_to_8(hexPixels);
        return BitmapUtils.split(accurateHex, 4096);

    }

    /**
     * 将第j包的16进制字符串转为字节数组
     */
    private byte[] getShouldSend(List<List<String>> sourceList, int j) {
        List<String> list = sourceList.get(j);
        byte[] bytes = new byte[list.size()];
        for (int i = 0; i < list.size(); i++) {
            String str = list.get(i);
            // Each entry is parsed as base 16 and narrowed to a byte, so "ff" becomes 255 and then
            // -1, and "7f" stays 127; a non-hex string throws NumberFormatException.
            int value = Integer.parseInt(str, 16);//转为10进制数字
            bytes[i] = (byte) value; //最后结果为10进制的-128~127
        }
        return bytes;
    }

}
