package com.tormeria.common.network.entity.other;

import java.util.List;

public class RttApplicationMarketModel {
    private List<Records> records;

    public List<Records> getRecords() {
        return records;
    }

    public void setRecords(List<Records> records) {
        this.records = records;
    }

    public static class Records {
        private String appId;
        private String name;
        private String logo;
        private String downloadUrl;
        private String description;
        private List<String> previewImgList;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<String> getPreviewImgList() {
            return previewImgList;
        }

        public void setPreviewImgList(List<String> previewImgList) {
            this.previewImgList = previewImgList;
        }
    }
}
