package com.tormeria.common.utils;

import android.content.Context;

import com.tormeria.common.log.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Caches serializable objects (lists of beans) as files in the app's private files folder.
 */
public class SerializableUtil {

    private static final String TAG = "SerializableUtil";

    /**
     * Writes data to the file fileName, replacing it. Returns false when it cannot be written (e.g.
     * an element is not Serializable).
     */
    public static boolean saveSerializable(Context context, Object data, String fileName) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), fileName)))) {
            out.writeObject(data);
            return true;
        } catch (Exception e) {
            LogUtils.e(TAG, "saveSerializable error: " + fileName + " " + e.getMessage());
            return false;
        }
    }

    /**
     * The list saved under fileName, or an empty list when there is none or it cannot be read.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> readObjectForList(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        if (!file.exists()) {
            return new ArrayList<>();
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (List<T>) in.readObject();
        } catch (Exception e) {
            LogUtils.e(TAG, "readObjectForList error: " + fileName + " " + e.getMessage());
            return new ArrayList<>();
        }
    }
}
