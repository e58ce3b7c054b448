package com.tormeria.common.network.entity.friend;

import com.amap.api.maps.model.LatLng;

public class FriendHomeBean {

    public static class FriendUserInfo {
        private Integer userId;
        private String dataFunctionIds;//逗号分隔的功能 id

        public Integer getUserId() {
            return userId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public String getDataFunctionIds() {
            return dataFunctionIds;
        }

        public void setDataFunctionIds(String dataFunctionIds) {
            this.dataFunctionIds = dataFunctionIds;
        }
    }

    public static class FriendLocationBean {
        private String address;
        private LatLng latLng;
        private Long locationTimestamp;//秒

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public LatLng getLatLng() {
            return latLng;
        }

        public void setLatLng(LatLng latLng) {
            this.latLng = latLng;
        }

        public Long getLocationTimestamp() {
            return locationTimestamp;
        }

        public void setLocationTimestamp(Long locationTimestamp) {
            this.locationTimestamp = locationTimestamp;
        }
    }
}
