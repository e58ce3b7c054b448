/*
 * Parses strings into numbers without throwing: on bad input each parser logs the error and
 * returns 0. The same path rounds a float to at most two decimals by formatting it as text and
 * parsing that text back.
 */
package com.tormeria.common.utils;

import com.tormeria.common.log.LogUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * NumberUtils
 */
public class NumberUtils {
    private static final String TAG = "NumberUtils";

    private NumberUtils() {

    }

    public static int parseInt(String number) {
        // The default of 0 is also the result for unparseable input, so callers cannot tell a real
        // "0" from a failed parse.
        int result = 0;
        try {
            result = Integer.parseInt(number);
        } catch (NumberFormatException e) {
            LogUtils.e(TAG, "parseInt NumberFormatException");
        }
        return result;
    }

    public static long parseLong(String number) {
        long result = 0;
        try {
            result = Long.parseLong(number);
        } catch (NumberFormatException e) {
            LogUtils.e(TAG, "parseLong NumberFormatException");
        }
        return result;
    }

    public static float parseFloat(String number) {
        float result = 0;
        try {
            result = Float.parseFloat(number);
        } catch (NumberFormatException e) {
            LogUtils.e(TAG, "parseFloat NumberFormatException");
        }
        return result;
    }

    /**
     * keep at most two float digits
     * @return the rounded number
     */
    public static float formatNumber(float number) {
        // Locale.ROOT keeps the decimal point as '.', since a comma-separator locale would give
        // text like "0,13" that parseFloat rejects, turning the result into 0.
        DecimalFormat decimalFormat = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ROOT));//最多保留2位小数,不足时不补0
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);//舍弃规则:四舍五入
        // Worked example: 0.125f formats with HALF_UP to "0.13" and comes back as 0.13f, while
        // 3.0f formats to "3".
        return parseFloat(decimalFormat.format(number));//format 返回的是字符串
    }
}
