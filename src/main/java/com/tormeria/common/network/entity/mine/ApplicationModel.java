package com.tormeria.common.network.entity.mine;

import java.io.Serializable;
import java.util.List;

public class ApplicationModel implements Serializable {
    private int id;
    private String appId;
    private String applicationName;
    private String descInfo;
    private int downNum;
    private String downloadUrl;
    private String imgUrl;
    private boolean isInstall;
    private List<String> previewImgList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getDescInfo() {
        return descInfo;
    }

    public void setDescInfo(String descInfo) {
        this.descInfo = descInfo;
    }

    public int getDownNum() {
        return downNum;
    }

    public void setDownNum(int downNum) {
        this.downNum = downNum;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isInstall() {
        return isInstall;
    }

    /**
     * Same flag as isInstall(), under the name Kotlin callers use (model.install).
     */
    public boolean getInstall() {
        return isInstall;
    }

    public void setInstall(boolean isInstall) {
        this.isInstall = isInstall;
    }

    public List<String> getPreviewImgList() {
        return previewImgList;
    }

    public void setPreviewImgList(List<String> previewImgList) {
        this.previewImgList = previewImgList;
    }
}
