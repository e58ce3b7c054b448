package com.tormeria.common.utils;

import com.tormeria.common.log.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Text files: write a string to a path, read a file back as a string.
 */
public class FileUtils {

    private static final String TAG = "FileUtils";

    /**
     * Writes content to path, replacing the file.
     */
    public static boolean saveFile(String content, String path) {
        return saveFile(content, path, false);
    }

    /**
     * Writes content to path (UTF-8), creating missing folders; append adds to the end of an
     * existing file. Returns false when the write fails.
     */
    public static boolean saveFile(String content, String path, boolean append) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            LogUtils.e(TAG, "saveFile error: " + path + " " + e.getMessage());
            return false;
        }
    }

    /**
     * The file's text (UTF-8), or "" when it cannot be read.
     */
    public static String fileToString(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return IOUtils.streamToString(in);
        } catch (IOException e) {
            LogUtils.e(TAG, "fileToString error: " + path + " " + e.getMessage());
            return "";
        }
    }
}
