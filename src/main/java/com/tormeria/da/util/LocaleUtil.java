package com.tormeria.da.util;

/**
 * 语言代码转换
 */
public class LocaleUtil {

    /**
     * Turns the legacy codes Java's Locale still reports back into the ISO 639 codes used for
     * the language files: "iw" is Hebrew "he", "in" is Indonesian "id", "ji" is Yiddish "yi".
     * Any other code is returned as it is.
     */
    public static String decode(String language) {
        if (language == null) return "";
        switch (language) {
            case "iw":
                return "he";
            case "in":
                return "id";
            case "ji":
                return "yi";
            default:
                return language;
        }
    }
}
