/*
 * Sends the user's avatar and nickname to a connected watch. pushClient loads the avatar through
 * Glide as a 78×78 circle. getBytes computes a CRC over the first 4096-entry chunk of its pixel
 * data and compares it with a CRC the watch reported; only on a mismatch does it push a PNG file
 * before issuing the BLE user-info request. The singleton keeps the last user and device list in
 * fields that the image and file callbacks read later.
 */
package com.tormeria.da.biz;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.realthread.persimwear.api.Files;
import com.realthread.persimwear.common.WearCallbackHelper;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.BitmapUtils;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.ImageUtils;
import com.tormeria.module.ble.Biz.BleOrderBiz;

import java.util.List;

import org.json.JSONObject;

public class UserInfoToC18Biz {

    private static final String TAG = "UserInfoToC18Biz";
    private static UserInfoToC18Biz mInstance;
    /**
     * Set by pushClient and read later from callbacks, so a second pushClient before a callback
     * fires makes that callback use the newer values.
     */
    private UserModel mUserModel;
    private List<Integer> mIntegerList;

    public static synchronized UserInfoToC18Biz getInstance() {
        if (mInstance == null) {
            mInstance = new UserInfoToC18Biz();
        }
        return mInstance;
    }

    public static synchronized void destroy() {
        mInstance.onDestroy();
        mInstance = null;
    }

    private void onDestroy() {

    }

    public void pushClient(UserModel userModel, List<Integer> integerList) {
        mUserModel = userModel;
        mIntegerList = integerList;
        // userModel must be non-null; the remaining work runs in the Glide target once the bitmap
        // is ready.
        LogUtils.i(TAG, "头像---" + userModel.getAvatar());
        Glide.with(MyApp.getContext()).asBitmap().load(userModel.getAvatar()).transform(new CircleCrop()).into(new CustomTarget<Bitmap>(78, 78) {

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                LogUtils.i(TAG, "图标加载成功");
                Bitmap bitmap = BitmapUtils.scale(resource, 78, 78);
                getBytes(bitmap);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                LogUtils.w(TAG, "图标加载异常");
            }
        });

    }

    private void getBytes(Bitmap bitmap) {
        int width = bitmap.getWidth(); // 源图宽度
        int height = bitmap.getHeight(); // 源图高度
        // Only chunk 0 of the split pixel data feeds the CRC, so data past the first 4096 entries
        // does not change it.
        int hostCrc = CommonUtil.crcTable(getShouldSend(getSourceList(bitmap, width, height), 0));
        Log.e(TAG, "hostCrc===============" + hostCrc);
        int receiverCrc;
        // When present, the list must hold at least 8 entries; entries 6 and 7 form a big-endian
        // 16-bit CRC, e.g. 0x12 and 0x34 give 0x1234 = 4660. Without a list the CRC is 0, so an
        // upload happens unless hostCrc is also 0.
        if (mIntegerList != null) {
            receiverCrc = (mIntegerList.get(6) << 8) + mIntegerList.get(7);
        } else {
            receiverCrc = 0;
        }
        Log.e(TAG, "receiverCrc===============" + receiverCrc);
        if (receiverCrc != hostCrc) {
            // Images are named by CRC: the file named after the watch's CRC is deleted, and the
            // new one is pushed under the host CRC.
            String path = ImageUtils.saveBitMapPng(bitmap, hostCrc + ".png");
            String saveFilePath = "/data/apps/com.realthread.Settings/images/" + hostCrc + ".png";
            Files.deleteFile("/data/apps/com.realthread.Settings/images/" + receiverCrc + ".png");
            Files.pushFile(path, saveFilePath, false);
            Files.setFileTransmissionCallback(new WearCallbackHelper.WearCallback() {
                @Override
                public boolean onEvent(String module, String event, JSONObject msg) {
                    switch (event) {
                        case "onComplete":
                            //保存完成
                            LogUtils.i(TAG, "保存完成");
                            break;
                        case "onSuccess":
                            //保存成功
                            LogUtils.i(TAG, "保存成功");
                            // The user-info request is sent only after the push reports onSuccess,
                            // so it refers to a file already stored on the watch.
                            BleOrderBiz.setSendUserinfoRequest(hostCrc,mUserModel.getNickname());//发送请求
                            break;
                        case "onProcess":
                            //正在保存
                            LogUtils.i(TAG, "正在保存");
                            break;
                    }
                    return false;
                }
            });
        } else {
            Log.e(TAG, "不需要上传头像");
            // The watch already holds this image, so only the request is sent.
            BleOrderBiz.setSendUserinfoRequest(hostCrc,mUserModel.getNickname());//发送请求
        }

    }


    private List<List<String>> getSourceList(Bitmap mBitmap, int width, int height) {

        int[] pixels = new int[width * height];
        mBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        List<String> pictureDtatList = BitmapUtils.getHexPixels(pixels, width * height);
        List<String> result2List = BitmapUtils.hexString_16_to_8(pictureDtatList);
        // Pixels are turned into hex strings by BitmapUtils and split into chunks of 4096 entries.
        return BitmapUtils.split(result2List, 4096);
    }

    private byte[] getShouldSend(List<List<String>> sourceList, int packageNum) {
        // Each hex string is parsed in base 16 and narrowed to a byte, e.g. "ff" becomes 255 and
        // then -1; a packageNum beyond the chunk count throws.
        List<String> strings = sourceList.get(packageNum);
        byte[] bytes = new byte[strings.size()];
        for (int i = 0; i < strings.size(); i++) {
            bytes[i] = (byte) Integer.parseInt(strings.get(i), 16);
        }
        return bytes;
    }
}
