package com.tormeria.da.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.tormeria.common.log.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 图片转换: bitmaps to the RGB565 byte lists the watch takes, scaling, and video frames.
 */
public class BitmapUtils {
    private static final String TAG = "BitmapUtils";

    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Each ARGB pixel as a four-digit RGB565 hex string, e.g. pure red gives "f800".
     */
    public static List<String> getHexPixels(int[] pixels, int size) {
        List<String> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xFF;
            int g = (p >> 8) & 0xFF;
            int b = p & 0xFF;
            int rgb565 = ((r >> 3) << 11) | ((g >> 2) << 5) | (b >> 3);
            list.add(String.format("%04x", rgb565));
        }
        return list;
    }

    /**
     * Splits every 16-bit hex string into its two bytes, high byte first: "f800" gives "f8", "00".
     */
    public static List<String> hexString_16_to_8(List<String> list) {
        List<String> result = new ArrayList<>(list.size() * 2);
        for (String s : list) {
            result.add(s.substring(0, 2));
            result.add(s.substring(2, 4));
        }
        return result;
    }

    /**
     * Cuts the list into packets of at most size entries; the last packet holds the rest.
     */
    public static List<List<String>> split(List<String> list, int size) {
        List<List<String>> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i += size) {
            result.add(new ArrayList<>(list.subList(i, Math.min(i + size, list.size()))));
        }
        return result;
    }

    /**
     * First frame of a video at a url, or null.
     */
    public static Bitmap getNetVideoBitmap(String videoUrl) {
        if (videoUrl == null) return null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoUrl, new HashMap<String, String>());
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            LogUtils.e(TAG, "getNetVideoBitmap " + e.getMessage());
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * First frame of a local video file, or null.
     */
    public static Bitmap getLocalVideoBitmap(String filePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            LogUtils.e(TAG, "getLocalVideoBitmap " + e.getMessage());
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
