package com.tormeria.common.network.entity.friend;

public class FriendUserAllDataBean {
    private FriendUserBasicData friendUserBasicData;

    public FriendUserBasicData getFriendUserBasicData() {
        return friendUserBasicData;
    }

    public void setFriendUserBasicData(FriendUserBasicData friendUserBasicData) {
        this.friendUserBasicData = friendUserBasicData;
    }

    public static class FriendUserBasicData {
        private String userAvatar;

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }
    }
}
