package com.tormeria.commponent.module.device;

import android.text.TextUtils;

import java.util.Locale;

/**
 * C18 watches run the PersimWear link and their own OTA path; they are told apart by the
 * Bluetooth name.
 */
public class C18Utils {

    private static final String C18_NAME = "C18";

    /**
     * True when the Bluetooth name contains "C18", whatever its case. A null or empty name is not
     * a C18.
     */
    public static boolean isC18(String bluetoothName) {
        if (TextUtils.isEmpty(bluetoothName)) {
            return false;
        }
        return bluetoothName.toUpperCase(Locale.ROOT).contains(C18_NAME);
    }
}
