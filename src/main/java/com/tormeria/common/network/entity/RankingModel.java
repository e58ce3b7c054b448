package com.tormeria.common.network.entity;

import java.util.List;

public class RankingModel {
    private List<ListBean> globalRanking;
    private List<ListBean> myRanking;

    public List<ListBean> getGlobalRanking() {
        return globalRanking;
    }

    public void setGlobalRanking(List<ListBean> globalRanking) {
        this.globalRanking = globalRanking;
    }

    public List<ListBean> getMyRanking() {
        return myRanking;
    }

    public void setMyRanking(List<ListBean> myRanking) {
        this.myRanking = myRanking;
    }

    public static class ListBean {
        private int userId;
        private String nickName;
        private String avatar;
        private String area;
        private int rankingNumber;
        private int stepCount;
        private int praiseCount;
        private int isPraise;//1 已点赞

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public int getRankingNumber() {
            return rankingNumber;
        }

        public void setRankingNumber(int rankingNumber) {
            this.rankingNumber = rankingNumber;
        }

        public int getStepCount() {
            return stepCount;
        }

        public void setStepCount(int stepCount) {
            this.stepCount = stepCount;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }
    }
}
