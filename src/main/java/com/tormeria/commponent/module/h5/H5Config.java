/*
 * Holds the settings for an H5 page: title, a url or inline content, share text, a zoom flag and a
 * list of JS apis. A Builder collects the values and build copies them into a new instance. The
 * class is Parcelable so it can be passed between components, and the Parcel constructor must
 * mirror writeToParcel field for field.
 */
package com.tormeria.commponent.module.h5;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * H5界面基本配置
 */
public class H5Config implements Parcelable {

    /**
     * Android calls createFromParcel when it rebuilds a config, and that call goes to the Parcel
     * constructor.
     */
    public static final Creator<H5Config> CREATOR = new Creator<H5Config>() {
        @Override
        public H5Config createFromParcel(Parcel in) {
            return new H5Config(in);
        }

        @Override
        public H5Config[] newArray(int size) {
            return new H5Config[size];
        }
    };

    /**
     * 界面标题
     */
    private String title;
    /**
     * url
     */
    private String url;
    /**
     * 内容,替代url
     */
    private String content;
    /**
     * 界面分享文本
     */
    private String shareText;

    private boolean isSupportZoom;

    private List<JsApi> apiList;

    /**
     * Reads fields in exactly the order writeToParcel writes them: title, url, content, shareText,
     * the zoom byte, then the api list. Changing one side without the other shifts every later field.
     */
    protected H5Config(Parcel in) {
        this.title = in.readString();
        this.url = in.readString();
        this.content = in.readString();
        this.shareText = in.readString();
        this.isSupportZoom = in.readByte() != 0;
        // readList adds entries to the list it is given, so the list must exist before the call.
        this.apiList = new ArrayList<>();
        in.readList(this.apiList, JsApi.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.content);
        dest.writeString(this.shareText);
        // The flag is stored as one byte, 1 for true and 0 for false, and the constructor turns it
        // back with != 0.
        dest.writeByte((byte) (isSupportZoom ? 1 : 0));
        dest.writeList(apiList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Private so that instances are created only through Builder or the Parcel constructor.
     */
    private H5Config() {
    }

    public static class Builder {
        /**
         * 界面标题
         */
        private String title;
        /**
         * url
         */
        private String url;
        /**
         * 内容,用url则不填
         */
        private String content;
        /**
         * 界面分享文本
         */
        private String shareText;

        /**
         * 是否支持手动缩放
         */
        private boolean isSupportZoom;

        /**
         * api 集合
         */
        private final List<JsApi> apiList = new ArrayList<>();

        public Builder() {

        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setShareText(String shareText) {
            this.shareText = shareText;
            return this;
        }

        public Builder isSupportZoom(boolean isSupportZoom) {
            this.isSupportZoom = isSupportZoom;
            return this;
        }

        public Builder addApi(JsApi apiList) {
            // A null api is ignored, and duplicates are found by equals, so adding an api that
            // equals one already added leaves the list unchanged.
            if (apiList != null && !this.apiList.contains(apiList)) {
                this.apiList.add(apiList);
            }
            return this;
        }

        /**
         * Nothing is validated here, so url and content may both be set or both be null. The
         * builder's own list instance is handed over, so addApi calls on the same Builder after
         * build also change that config's list.
         */
        public H5Config build() {
            H5Config config = new H5Config();
            config.title = title;
            config.url = url;
            config.content = content;
            config.apiList = apiList;
            config.shareText = shareText;
            config.isSupportZoom = isSupportZoom;
            return config;
        }
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the stored list itself, so callers see and can change the config's contents.
     */
    public List<JsApi> getApiList() {
        return apiList;
    }

    public String getShareText() {
        return shareText;
    }

    public boolean isSupportZoom() {
        return isSupportZoom;
    }
}
