package com.tormeria.da.util.pictureselector;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.utils.AppPath;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Compress engine for the picture selector: each picked image is scaled so its longer side is at
 * most MAX_SIDE pixels and written as a JPEG into the app's image cache folder.
 */
public class ImageCompressEngine implements CompressFileEngine {

    private static final String TAG = "ImageCompressEngine";

    private static final int MAX_SIDE = 1280;

    private static final int QUALITY = 80;

    /**
     * The selector matches results by the picked item's path: a content uri string, or a plain
     * file path. A null result keeps the original file.
     */
    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        for (int i = 0; i < source.size(); i++) {
            Uri uri = source.get(i);
            String srcPath = ContentResolver.SCHEME_FILE.equals(uri.getScheme()) ? uri.getPath() : uri.toString();
            String outPath = null;
            try {
                outPath = compress(context, uri, i);
            } catch (IOException e) {
                LogUtils.e(TAG, "compress fail " + srcPath + " " + e);
            }
            if (call != null) {
                call.onCallback(srcPath, outPath);
            }
        }
    }

    /**
     * Returns the path of the compressed copy, or null when the image cannot be decoded. index
     * keeps names apart for pictures compressed within the same millisecond.
     */
    private String compress(Context context, Uri uri, int index) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        // Halve until the longer side fits, e.g. 4000 x 3000 decodes at 1000 x 750.
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            return null;
        }
        File outFile = new File(getSandboxPath(), DateUtils.getCreateFileName("compress_") + "_" + index + ".jpg");
        try (OutputStream out = new FileOutputStream(outFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            bitmap.recycle();
        }
        return outFile.getAbsolutePath();
    }

    /**
     * Returns the folder, creating it on first use.
     */
    private File getSandboxPath() {
        File sandboxFile = new File(AppPath.getAppImageCache(), "Compress");
        if (!sandboxFile.exists()) {
            sandboxFile.mkdirs();
        }
        return sandboxFile;
    }
}
