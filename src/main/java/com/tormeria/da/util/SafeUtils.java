package com.tormeria.da.util;

/**
 * 信息脱敏
 */
public class SafeUtils {

    /**
     * Masks the middle of a phone number: the first three and last four digits stay, the rest
     * become '*', e.g. 13812345678 gives 138****5678. Numbers of seven digits or fewer are
     * returned as they are.
     */
    public static String mosaicPhone(String phone) {
        if (phone == null || phone.length() <= 7) return phone;
        StringBuilder sb = new StringBuilder(phone.substring(0, 3));
        for (int i = 3; i < phone.length() - 4; i++) {
            sb.append('*');
        }
        sb.append(phone.substring(phone.length() - 4));
        return sb.toString();
    }
}
