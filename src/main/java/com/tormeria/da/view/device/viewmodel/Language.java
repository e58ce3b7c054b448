/*
 * Data-binding model for one language choice, holding a Chinese label in zh_lg and a display
 * string in languages. Each setter calls notifyPropertyChanged with the matching BR id so bound
 * views redraw.
 */
package com.tormeria.da.view.device.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.tormeria.da.BR;

public class Language extends BaseObservable {
    private String zh_lg;
    private String languages;

    /**
     * Leaves both fields null until the setters run.
     */
    public Language() {
    }

    public Language(String zh_lg, String languages) {
        this.zh_lg = zh_lg;
        this.languages = languages;
    }

    @Bindable
    public String getZh_lg() {
        return zh_lg;
    }

    public void setZh_lg(String zh_lg) {
        this.zh_lg = zh_lg;
        notifyPropertyChanged(BR.zh_lg);
    }

    @Bindable
    public String getLanguages() {
        return languages;
    }

    public void setLanguages(String languages) {
        this.languages = languages;
        notifyPropertyChanged(BR.languages);
    }

    @Override
    public String toString() {
        return "Language{" +
                "zh_lg='" + zh_lg + '\'' +
                ", languages='" + languages + '\'' +
                '}';
    }
}
