package com.tormeria.da.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import com.tormeria.common.base.BaseApplication;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.utils.AppPath;
import com.tormeria.da.R;
import com.tormeria.da.biz.LanguageBiz;
import com.tormeria.da.model.entity.sql.AppMessageModel;
import com.tormeria.module.ble.Util.BleUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * 通用工具: byte and array helpers for the watch protocol, week names, duration texts, files and
 * a few phone checks.
 */
public class CommonUtil {
    private static final String TAG = "CommonUtil";

    /**
     * 是否简体中文
     */
    public static boolean isZh() {
        return "zh".equals(LanguageBiz.getLanguage());
    }

    /**
     * 星期几: Monday is 1 and Sunday is 7.
     */
    public static int getWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return week == 0 ? 7 : week;
    }

    /**
     * 星期名称, 1 (Monday) to 7 (Sunday); any other value gives "".
     */
    public static String getWeekStr(int week, Context context) {
        switch (week) {
            case 1:
                return context.getString(R.string.clock_zhouyi);
            case 2:
                return context.getString(R.string.clock_zhouer);
            case 3:
                return context.getString(R.string.clock_zhousan);
            case 4:
                return context.getString(R.string.clock_zhousi);
            case 5:
                return context.getString(R.string.clock_zhouwu);
            case 6:
                return context.getString(R.string.clock_zhouliu);
            case 7:
                return context.getString(R.string.clock_zhouri);
            default:
                return "";
        }
    }

    public static String getWeekStr(int week) {
        return getWeekStr(week, BaseApplication.getContext());
    }

    /**
     * "0101010" style flags to a byte: the first character is the highest bit. For example
     * "10000000" gives 0x80.
     */
    public static byte bit2Byte(String bit) {
        int result = 0;
        if (bit == null) return 0;
        int len = Math.min(bit.length(), 8);
        for (int i = 0; i < len; i++) {
            result = (result << 1) | (bit.charAt(i) == '1' ? 1 : 0);
        }
        return (byte) result;
    }

    /**
     * Formats a date in GMT. Callers pass durations as dates (minutes of the day, elapsed
     * seconds), so 570 minutes gives "09:30" whatever the phone's zone.
     */
    public static String toString(Date date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(date);
    }

    /**
     * Same as {@link #toString(Date, String)}: a duration held in a Date, formatted in GMT.
     */
    public static String convertDate(Date date, String pattern) {
        return toString(date, pattern);
    }

    /**
     * length bytes from start.
     */
    public static byte[] subBytes(byte[] src, int start, int length) {
        byte[] bs = new byte[length];
        System.arraycopy(src, start, bs, 0, length);
        return bs;
    }

    public static int[] subInts(int[] src, int start, int length) {
        int[] is = new int[length];
        System.arraycopy(src, start, is, 0, length);
        return is;
    }

    public static float[] subFloats(float[] src, int start, int length) {
        float[] fs = new float[length];
        System.arraycopy(src, start, fs, 0, length);
        return fs;
    }

    /**
     * 呼吸率: estimated from the heart rate as a quarter of it (72 bpm gives 18 breaths a minute).
     */
    public static int getBreathe(int heartRate) {
        return Math.round(heartRate / 4f);
    }

    public static int getBreathe(float heartRate) {
        return Math.round(heartRate / 4f);
    }

    /**
     * {smallest, biggest} of the values above 0; {-1, -1} when there is none.
     */
    public static int[] getSmallestBiggest(int[] values) {
        int smallest = -1, biggest = -1;
        for (int v : values) {
            if (v <= 0) continue;
            if (smallest == -1 || v < smallest) smallest = v;
            if (biggest == -1 || v > biggest) biggest = v;
        }
        return new int[]{smallest, biggest};
    }

    public static float[] getSmallestBiggest(float[] values) {
        float smallest = -1, biggest = -1;
        for (float v : values) {
            if (v <= 0) continue;
            if (smallest == -1 || v < smallest) smallest = v;
            if (biggest == -1 || v > biggest) biggest = v;
        }
        return new float[]{smallest, biggest};
    }

    /**
     * Writes the bytes to a new file in the image cache and returns it.
     */
    public static File createFile(byte[] bytes) throws IOException {
        File file = new File(AppPath.getAppImageCache(), System.currentTimeMillis() + ".png");
        FileOutputStream fos = new FileOutputStream(file);
        try {
            fos.write(bytes);
            fos.flush();
        } finally {
            fos.close();
        }
        return file;
    }

    /**
     * Writes the bytes to a new file in dirPath; null when it could not be written.
     */
    public static File createFile(String dirPath, byte[] bytes) {
        File file = new File(dirPath, System.currentTimeMillis() + ".png");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(bytes);
            fos.flush();
            return file;
        } catch (IOException e) {
            LogUtils.e(TAG, "createFile " + file.getPath() + " " + e.getMessage());
            return null;
        }
    }

    /**
     * Reads the stream to its end and closes it.
     */
    public static byte[] readStream(InputStream inStream) throws IOException {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        try {
            while ((len = inStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
            }
        } finally {
            inStream.close();
        }
        return outStream.toByteArray();
    }

    /**
     * The whole file as UTF-8 text, or null when it cannot be read.
     */
    public static String readFile(String filePath) {
        try {
            return new String(readStream(new FileInputStream(filePath)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtils.e(TAG, "readFile " + filePath + " " + e.getMessage());
            return null;
        }
    }

    /**
     * The file cut into 1024-byte blocks; the last block holds the rest.
     */
    public static List<byte[]> sub1024(String filePath) throws IOException {
        byte[] data = readStream(new FileInputStream(filePath));
        List<byte[]> list = new ArrayList<>();
        for (int i = 0; i < data.length; i += 1024) {
            list.add(Arrays.copyOfRange(data, i, Math.min(i + 1024, data.length)));
        }
        return list;
    }

    /**
     * The block to write for the current MTU. The write layer is set to split at mtu - 3
     * (DeviceManager.setSplitWriteNum), so the block goes whole; an MTU of 0 is logged.
     */
    public static byte[] subMtu(int mtu, byte[] bytes) {
        if (mtu <= 3) {
            LogUtils.w(TAG, "subMtu mtu = " + mtu);
        }
        return Arrays.copyOf(bytes, bytes.length);
    }

    /**
     * 16-bit CRC of a block, the same table CRC the watch checks.
     */
    public static int crcTable(byte[] bytes) {
        return BleUtil.crcTable(bytes);
    }

    /**
     * Two bytes, high byte first, to a short.
     */
    public static short byte2Short(byte[] b) {
        return (short) (((b[0] & 0xFF) << 8) | (b[1] & 0xFF));
    }

    public static String bytesToHexStr(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes == null) return "";
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /**
     * Each byte as an unsigned value 0..255.
     */
    public static List<Integer> bytesToArrayList(byte[] bytes) {
        List<Integer> list = new ArrayList<>();
        for (byte b : bytes) {
            list.add(b & 0xFF);
        }
        return list;
    }

    /**
     * Seconds to "mm:ss", or "HH:mm:ss" from one hour on.
     */
    public static String convertSecond(long second) {
        long hour = second / 3600;
        long minute = second % 3600 / 60;
        long sec = second % 60;
        if (hour > 0) {
            return String.format(Locale.ENGLISH, "%02d:%02d:%02d", hour, minute, sec);
        }
        return String.format(Locale.ENGLISH, "%02d:%02d", minute, sec);
    }

    public static String convertSecond(int second) {
        return convertSecond((long) second);
    }

    /**
     * Seconds to "mm:ss", minutes counting past 60.
     */
    public static String convertMinuteSecond(long second) {
        return String.format(Locale.ENGLISH, "%02d:%02d", second / 60, second % 60);
    }

    public static String convertMinuteSecond(int second) {
        return convertMinuteSecond((long) second);
    }

    /**
     * 配速: seconds per km as minutes.seconds, so 400 s gives 6.40 (6'40").
     */
    public static float getSecond(int second) {
        return second / 60 + (second % 60) / 100f;
    }

    /**
     * 配速文字: seconds per km as 6'40".
     */
    public static String getSecondText(int second) {
        return String.format(Locale.ENGLISH, "%d'%02d\"", second / 60, second % 60);
    }

    /**
     * File size in KB as an "x.xxMB" text.
     */
    public static String Kb2Mb(int kb) {
        return String.format(Locale.ENGLISH, "%.2fMB", kb / 1024f);
    }

    /**
     * Height in cm to metres rounded to two digits.
     */
    public static float getFloatTwoDigits(int height) {
        return height / 100f;
    }

    public static boolean isOpenGPS(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) return false;
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static boolean hasInstall(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isValidPhone(String phone) {
        return phone != null && Pattern.matches("^\\+?[0-9]{5,15}$", phone);
    }

    public static boolean isValidEmail(String email) {
        return email != null && Pattern.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$", email);
    }

    /**
     * The phone's own calls and SMS ("Call", "Messages", shown with their bundled icons), then the
     * installed apps that are not system apps, each with its name, version and icon, left as
     * stored by default (closed).
     */
    public static List<AppMessageModel> getAppList(PackageManager packageManager) {
        List<AppMessageModel> list = new ArrayList<>();
        list.add(new AppMessageModel(StringUtils.getString(R.string.tip_21_0201_01), "Call", "", 0, null));
        list.add(new AppMessageModel(StringUtils.getString(R.string.tip_21_0201_02), "Messages", "", 0, null));
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        for (PackageInfo info : packages) {
            if (info.applicationInfo == null || (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            AppMessageModel model = new AppMessageModel(info.applicationInfo.loadLabel(packageManager).toString(),
                    info.packageName, info.versionName, info.versionCode, info.applicationInfo.loadIcon(packageManager));
            list.add(model);
        }
        return list;
    }
}
