/*
 * Copies content behind a Uri into a file in the app's external files directory and returns its
 * path. getFileName takes the last path segment as the name, copyFile opens the content through
 * the ContentResolver, and copyStream moves the bytes with 2 KB buffers.
 */
package com.tormeria.da.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Tools {

    /**
     * Copies the content into the app's external files directory under the last path segment of
     * the URI. It returns null when that name is empty or missing, or when the copy fails.
     */
    public static String getFilePathFromURI(Context context, Uri uri) {
        File cacheDir = context.getExternalFilesDir(null);

        String fileName = getFileName(uri);

        if (!TextUtils.isEmpty(fileName)) {
            File copyFile = new File(cacheDir + File.separator + fileName);

            // Any earlier file is deleted first, so the exists check below reflects only this
            // copy. A failed copy or a null input stream leaves no file and gives null.
            copyFile.delete();
            copyFile(context, uri, copyFile);
            if (!copyFile.exists()) return null;

            return copyFile.getAbsolutePath();
        }

        return null;
    }

    // 获取文件名
    public static String getFileName(Uri uri) {
        if (uri == null) return null;

        String fileName = null;

        String path = uri.getPath();
        // For a path such as "/files/photo.jpg" this yields "photo.jpg". A path ending in '/'
        // yields "", which getFilePathFromURI treats as missing.
        int cut = path.lastIndexOf('/');

        if (cut != -1) {
            fileName = path.substring(cut + 1);
        }

        return fileName;
    }

    /**
     * Exceptions are printed and swallowed; a partly written destination file is deleted.
     */
    public static void copyFile(Context context, Uri srcUri, File dstFile) {
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(srcUri);
            if (inputStream == null) return;

            OutputStream output;
            try {
                output = new FileOutputStream(dstFile);
            } catch (IOException e) {
                inputStream.close();
                throw e;
            }

            copyStream(inputStream, output);

            inputStream.close();
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
            dstFile.delete();
        }
    }

    // 文件流写入
    public static int copyStream(InputStream input, OutputStream output) throws Exception, IOException {
        final int BUFFER_SIZE = 2048;
        byte[] buffer = new byte[BUFFER_SIZE];

        BufferedInputStream in = new BufferedInputStream(input, BUFFER_SIZE);
        BufferedOutputStream out = new BufferedOutputStream(output, BUFFER_SIZE);

        int count = 0, n = 0;
        try {
            while ((n = in.read(buffer, 0, BUFFER_SIZE)) != -1) {
                out.write(buffer, 0, n);
                count += n;
            }
            out.flush();
        } finally {
            try {
                out.close();
            } catch(IOException e) {
            }

            try {
                in.close();
            } catch(IOException e) {
            }
        }

        return count;
    }
}
