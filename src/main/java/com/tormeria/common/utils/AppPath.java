package com.tormeria.common.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

import com.tormeria.common.base.BaseApplication;
import com.tormeria.common.log.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's folders, all inside its own external files folder (its internal files folder when
 * there is no external storage). Each path ends with "/", so a file name can be appended.
 */
public class AppPath {

    private static final String TAG = "AppPath";

    private static String getDir(String name) {
        Context context = BaseApplication.getContext();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * 数据缓存
     */
    public static String getAppCache() {
        return getDir("cache");
    }

    /**
     * 固件、表盘、应用下载
     */
    public static String getAppOTACache() {
        return getDir("ota");
    }

    /**
     * 图片
     */
    public static String getAppImageCache() {
        return getDir("image");
    }

    /**
     * 课程视频
     */
    public static String getTrainVideoCache() {
        return getDir("trainVideo");
    }

    /**
     * Copies a private picture into the shared DCIM folder through MediaStore (Android 10 and
     * later) and returns its content Uri, or null when the copy fails.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static Uri copyPrivateToDownload(Context context, String filePath) {
        File file = new File(filePath);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "copyPrivateToDownload error: " + e.getMessage());
            return null;
        }
        return uri;
    }
}
