package com.tormeria.da.model.entity.sql;

import android.graphics.drawable.Drawable;

/**
 * One app whose notifications can be forwarded to the watch: the package, whether forwarding is on,
 * and the watch's message id for it. The list is kept as json in DeviceSettingModel.noticeJson.
 */
public class AppMessageModel {
    private long id;
    private String TAG;
    private String appName;
    private String packageName;
    private String versionName;
    private int versionCode;
    //是否开启提醒
    private boolean isOpen;
    //手表上的消息类型
    private int messageId;
    // Only shown in the list; transient keeps it out of noticeJson and out of the store.
    private transient Drawable appIcon;

    public AppMessageModel() {
    }

    public AppMessageModel(String appName, String packageName, String versionName, int versionCode, Drawable appIcon) {
        this.appName = appName;
        this.packageName = packageName;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.appIcon = appIcon;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTAG() {
        return this.TAG;
    }

    public void setTAG(String TAG) {
        this.TAG = TAG;
    }

    public String getAppName() {
        return this.appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public boolean isOpen() {
        return this.isOpen;
    }

    public void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public int getMessageId() {
        return this.messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public Drawable getAppIcon() {
        return this.appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }
}
