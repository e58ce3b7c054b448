package com.tormeria.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;
import com.tormeria.common.log.LogUtils;

import java.io.File;

/**
 * Hands text, images and files to the system share sheet.
 */
public class ShareUtils {

    private static final String TAG = "ShareUtils";

    /**
     * Shares the text (e.g. a link); title heads the share sheet.
     */
    public static boolean shareTextUrl(Context context, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return start(context, Intent.createChooser(intent, title));
    }

    /**
     * Shares the picture at path. True when the share sheet was opened.
     */
    public static boolean shareImage(Context context, String path) {
        return shareFile(context, path, "image/*");
    }

    /**
     * Shares the file at path (e.g. a video). True when the share sheet was opened.
     */
    public static boolean shareFile(Context context, String path) {
        return shareFile(context, path, "*/*");
    }

    private static boolean shareFile(Context context, String path, String type) {
        if (path == null) {
            return false;
        }
        Uri uri = UriUtils.file2Uri(new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return start(context, Intent.createChooser(intent, ""));
    }

    private static boolean start(Context context, Intent chooser) {
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooser);
            return true;
        } catch (Exception e) {
            LogUtils.e(TAG, "share error: " + e.getMessage());
            return false;
        }
    }
}
