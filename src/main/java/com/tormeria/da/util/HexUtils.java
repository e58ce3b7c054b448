package com.tormeria.da.util;

/**
 * 十六进制工具
 */
public class HexUtils {

    /**
     * Bytes as upper-case hex pairs separated by spaces, e.g. "AB 00 04"; null gives "".
     */
    public static String toHexString(byte[] bytes) {
        if (bytes == null) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) sb.append(' ');
            sb.append(String.format("%02X", bytes[i] & 0xFF));
        }
        return sb.toString();
    }
}
