/*
 * Picks the app's language from the system locale and loads the matching language JSON from assets
 * when needed. initLanguage and checkLanguageByLocal store the caller's callback and compare the
 * language and version saved in preferences with the current locale and CURRENT_LANGUAGE_VERSION.
 * They read the asset file only when these differ or nothing is saved yet. analyzeData parses the
 * text through TaskUtils, saves the version, language and key count, and reports onSuccess or
 * onFail. onFail is also the reply when no reload is needed.
 */
package com.tormeria.da.biz;

import android.content.res.Resources;
import android.os.Build;

import com.tormeria.common.log.LogUtils;
import com.tormeria.common.temp.TaskUtils;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.LocaleUtil;
import com.tormeria.da.util.PreferencesUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

public class LanguageBiz {

    private final String TAG = "LanguageBiz";

    /**
     * Minimum stored version: a saved version below 240 forces the asset to be read again, even
     * when the language is unchanged.
     */
    public static final int CURRENT_LANGUAGE_VERSION = 240;

    /**
     * Set by both public entry points before any path uses it; the private methods and the async
     * result all report through it.
     */
    private OnLanguageBizCallBack callBack;

    public interface OnLanguageBizCallBack {
        void onStartInit();

        void onStartDownload();

        void onSuccess();

        void onFail();
    }

    /**
     * Uses the device locale, not the app's. For example, zh-CN gives "zh", zh-HK, zh-TW and zh-MO
     * give "zh-tw", and en-US gives "en".
     */
    public static String getLanguage() {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = Resources.getSystem().getConfiguration().getLocales().get(0);
        } else {
            locale = Resources.getSystem().getConfiguration().locale;
        }
        String language = locale.getLanguage();
        if (language.contains("zh")) {
            String country = locale.getCountry();
            if (country.equals("HK") || country.equals("TW") || country.equals("MO")) {
                language = "zh-tw";
            }
        }
        return language;
    }

    public LanguageBiz() {
    }

    /**
     * 检查并读取配置文件
     */
    public void initLanguage(OnLanguageBizCallBack callBack) {
        this.callBack = callBack;
        int version = getLanguageVersion();
        LogUtils.e("version = " + version);
        // A positive saved version means an earlier load finished, so only the update check runs.
        // A version of 0 (nothing saved, or a value that cannot be parsed) loads the asset
        // unconditionally.
        if (version > 0) {
            checkLanguageByLocal(version);
            return;
        }

        LogUtils.e("开始初始化");
        callBack.onStartInit();

        try {
            StringBuilder configStringBuilder = new StringBuilder();
            String fileName = getFileName();
            LogUtils.e("开始读取Assets    fileName = " + fileName);
            InputStreamReader inputReader = new InputStreamReader(MyApp.getContext().getResources().getAssets().open(fileName));
            BufferedReader bf = new BufferedReader(inputReader);
            String line;
            // Lines are joined without separators, which is enough for JSON text.
            while ((line = bf.readLine()) != null) {
                configStringBuilder.append(line);
            }
            bf.close();
            inputReader.close();
            LogUtils.e("读取Assets结束");
            analyzeData(configStringBuilder.toString());
        } catch (Exception e) {
            LogUtils.e("读取Assets异常    " + e.getMessage());
            callBack.onFail();
        }
    }

    //检查本地语言多语言文件是否更新
    public void checkLanguageByLocal(OnLanguageBizCallBack callBack) {
        this.callBack = callBack;
        checkLanguageByLocal(getLanguageVersion());
    }

    private void checkLanguageByLocal(int version) {
        String language = PreferencesUtils.getString("language");
        LogUtils.e("检查语言：当前language = " + language);

        // For example, saved "en", saved version 240 and a system language of English give no
        // reload and onFail. A saved version of 230, or a system switched to "de", reads the asset
        // again.
        if (getLanguage().equals(language) && CURRENT_LANGUAGE_VERSION <= version) {
            LogUtils.e("检查语言：不需要切换");
            callBack.onFail();
            return;
        }

        callBack.onStartInit();
        try {
            LogUtils.e("检查语言：开始读取Assets");
            StringBuilder sb = new StringBuilder();
            String fileName = getFileName();
            InputStreamReader inputReader = new InputStreamReader(MyApp.getContext().getResources().getAssets().open(fileName));
            BufferedReader bf = new BufferedReader(inputReader);
            String line;
            while ((line = bf.readLine()) != null) {
                sb.append(line);
            }
            bf.close();
            inputReader.close();
            LogUtils.e("检查语言：读取Assets完成");
            analyzeData(sb.toString());
        } catch (Exception e) {
            LogUtils.e("检查语言异常：" + e.getMessage());
            callBack.onFail();
        }
    }

    private void analyzeData(String data) {
        // Parsing runs through TaskUtils.execute: the first lambda emits "Success" or "Fail", and
        // the second maps that string onto the callback.
        TaskUtils.execute(emitter -> {
            LogUtils.e("解析数据：开始");
            String result;
            try {
                JSONObject json = new JSONObject(data);

                LogUtils.e("解析数据：开始删除老数据");
                LogUtils.e("解析数据：删除老数据完成");

                Iterator iterator = json.keys();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    // Only the "version" key is read here. Its value is stored as a string and
                    // later parsed by getLanguageVersion.
                    if (key.equals("version")) {
                        String version = json.getString(key);
                        LogUtils.e("解析数据    version = " + version);
                        PreferencesUtils.putString("language_version", version);
                    }
                }

                String language = getLanguage();
                PreferencesUtils.putString("language", language);
                // Stores one less than the number of top-level keys; for example, 301 keys give
                // 300.
                int length = json.length() - 1;
                PreferencesUtils.putInt("language_length", length);

                LogUtils.e("解析数据：language = " + language + "    length = " + length);

                LogUtils.e("解析数据:成功");
                result = "Success";
            } catch (Exception e) {
                LogUtils.e("解析数据异常：" + e.getMessage());
                result = "Fail";
            }

            emitter.onNext(result);
        }, s -> {
            if (s.equals("Success")) {
                callBack.onSuccess();
            } else {
                callBack.onFail();
            }
        });
    }

    private String getFileName() {
        // The decoded language code has its hyphens removed before the suffix is added. If no such
        // file exists in assets, the open throws and the caller reports onFail.
        return LocaleUtil.decode(getLanguage()).replace("-", "") + "_language.json";
    }

    private int getLanguageVersion() {
        int version;
        try {
            // A missing or non-numeric stored value throws and yields 0, which sends initLanguage
            // down the full load path.
            version = Integer.parseInt(PreferencesUtils.getString("language_version"));
        } catch (Exception e) {
            e.printStackTrace();
            version = 0;
        }
        return version;
    }

}
