package com.tormeria.da.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tormeria.da.remote.MyApp;

/**
 * Small values kept in the app's shared preferences. Every getter and setter comes with and
 * without a Context; without one the application context is used. Missing keys give the default:
 * "" for strings (what their callers expect), -1 for numbers, false for booleans.
 */
public class PreferencesUtils {

    public static final String PREFERENCE_NAME = "app_preferences";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString(key, value);
        return editor.commit();
    }

    public static boolean putString(String key, String value) {
        return putString(MyApp.getContext(), key, value);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(String key, String defaultValue) {
        return getString(MyApp.getContext(), key, defaultValue);
    }

    public static String getString(String key) {
        return getString(MyApp.getContext(), key);
    }

    public static boolean putLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    public static boolean putLong(String key, long value) {
        return putLong(MyApp.getContext(), key, value);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return getPreferences(context).getLong(key, defaultValue);
    }

    public static long getLong(Context context, String key) {
        return getLong(context, key, -1);
    }

    public static long getLong(String key, long defaultValue) {
        return getLong(MyApp.getContext(), key, defaultValue);
    }

    public static long getLong(String key) {
        return getLong(MyApp.getContext(), key);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public static boolean putBoolean(String key, boolean value) {
        return putBoolean(MyApp.getContext(), key, value);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getBoolean(MyApp.getContext(), key, defaultValue);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(MyApp.getContext(), key);
    }

    public static boolean putInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    public static boolean putInt(String key, int value) {
        return putInt(MyApp.getContext(), key, value);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return getPreferences(context).getInt(key, defaultValue);
    }

    public static int getInt(Context context, String key) {
        return getInt(context, key, -1);
    }

    public static int getInt(String key, int defaultValue) {
        return getInt(MyApp.getContext(), key, defaultValue);
    }

    public static int getInt(String key) {
        return getInt(MyApp.getContext(), key);
    }

    public static boolean putFloat(Context context, String key, float value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putFloat(key, value);
        return editor.commit();
    }

    public static boolean putFloat(String key, float value) {
        return putFloat(MyApp.getContext(), key, value);
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        return getPreferences(context).getFloat(key, defaultValue);
    }

    public static float getFloat(Context context, String key) {
        return getFloat(context, key, -1f);
    }

    public static float getFloat(String key, float defaultValue) {
        return getFloat(MyApp.getContext(), key, defaultValue);
    }

    public static float getFloat(String key) {
        return getFloat(MyApp.getContext(), key);
    }

    public static boolean remove(Context context, String key) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.remove(key);
        return editor.commit();
    }

    public static boolean remove(String key) {
        return remove(MyApp.getContext(), key);
    }
}
