/*
 * Supplies the language picker: a lazily created LiveData for the current choice, a title string
 * from resources and a fixed list of Language options. Observers should obtain the LiveData
 * through getLanguage, since the public field stays null until that first call.
 */
package com.tormeria.da.view.device.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.tormeria.da.R;
import com.tormeria.da.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SetLanguageViewModel {
    public MutableLiveData<Language> languageMutableLiveData;

    public MutableLiveData<Language> getLanguage() {
        if (languageMutableLiveData == null) {
            languageMutableLiveData = new MutableLiveData<>();
        }
        return languageMutableLiveData;
    }

    public String getTitle() {
        return StringUtils.getString(R.string.lrh_21_1026_06);
    }

    /**
     * Builds a fresh list on every call, so callers may change it freely; it holds twenty entries
     * in this fixed order, and for the first two entries both fields carry the same text.
     */
    public List<Language> getList() {
        List<Language> langList = new ArrayList<>();
        langList.add(new Language("简体中文", "简体中文"));
        langList.add(new Language("繁體中文", "繁體中文"));
        langList.add(new Language("法语", "Français"));
        langList.add(new Language("德语", "Deutsch"));
        langList.add(new Language("韩语", "한국인"));
        langList.add(new Language("日语", "日本語"));
        langList.add(new Language("西班牙语", "Español"));
        langList.add(new Language("意大利语", "Italiano"));
        langList.add(new Language("俄语", "P\u0443\u0441\u0441\u043a\u0438\u0439"));
        langList.add(new Language("葡萄牙语", "Português"));
        langList.add(new Language("土耳其语", "Türk"));
        langList.add(new Language("越南语", "Tiếng Việt"));
        langList.add(new Language("泰语", "ไทย"));
        langList.add(new Language("阿拉伯语", "\u0639\u0631\u0628\u064a"));
        langList.add(new Language("波兰语", "Polskie"));
        langList.add(new Language("荷兰语", "Nederlands"));
        langList.add(new Language("希伯来语", "\u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea"));
        langList.add(new Language("波斯语", "\u0641\u0627\u0631\u0633\u06cc"));
        langList.add(new Language("印尼语", "Bahasa Indonesia"));
        langList.add(new Language("捷克语", "čeština"));
        return langList;
    }

}
