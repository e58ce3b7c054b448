package com.tormeria.module.ble.Util;

/**
 * 蓝牙数据工具
 */
public class BleUtil {

    private static final int[] CRC_TABLE = new int[256];

    static {
        // CRC-16/CCITT: polynomial 0x1021, one entry per byte value.
        for (int i = 0; i < 256; i++) {
            int crc = i << 8;
            for (int j = 0; j < 8; j++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
            CRC_TABLE[i] = crc & 0xFFFF;
        }
    }

    /**
     * Bytes as upper-case hex separated by single spaces, e.g. "AB 00 04"; null for null or empty
     * input.
     */
    public static String bytesToHexStr(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder(bytes.length * 3);
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", bytes[i] & 0xFF));
        }
        return sb.toString();
    }

    /**
     * 16-bit CRC (CCITT, initial value 0xFFFF) of the bytes, table driven; 0 to 0xFFFF.
     */
    public static int crcTable(byte[] bytes) {
        int crc = 0xFFFF;
        if (bytes == null) {
            return crc;
        }
        for (byte b : bytes) {
            crc = ((crc << 8) ^ CRC_TABLE[((crc >> 8) ^ b) & 0xFF]) & 0xFFFF;
        }
        return crc;
    }
}
