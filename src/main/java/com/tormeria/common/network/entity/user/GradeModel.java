/*
 * Plain data holder for a user's grade progress: overall experience figures, the current and next
 * grade labels, an url, and a list of ListBean entries, each describing one grade. Every accessor
 * only reads or writes one field, with no checks or derived values.
 */
package com.tormeria.common.network.entity.user;

import java.util.List;

public class GradeModel {
    private String nextGradeName;
    /**
     * Kept as a float here, while ListBean stores its own experienceNum as an int, so comparing
     * the two needs a conversion.
     */
    private float experienceNum;
    private String levelNum;
    private String nowLevelNum;
    private int gradeNum;
    private float needExperience;//还需要经验
    private float nextInitialNum;//下一个等级最低经验值
    private String url;


    /**
     * Stays null until setList is called, so callers must null-check before iterating.
     */
    private List<ListBean> list;

    public String getNextGradeName() {
        return nextGradeName;
    }

    public void setNextGradeName(String nextGradeName) {
        this.nextGradeName = nextGradeName;
    }

    public float getExperienceNum() {
        return experienceNum;
    }

    public void setExperienceNum(float experienceNum) {
        this.experienceNum = experienceNum;
    }

    public String getLevelNum() {
        return levelNum;
    }

    public void setLevelNum(String levelNum) {
        this.levelNum = levelNum;
    }

    public String getNowLevelNum() {
        return nowLevelNum;
    }

    public void setNowLevelNum(String nowLevelNum) {
        this.nowLevelNum = nowLevelNum;
    }

    public int getGradeNum() {
        return gradeNum;
    }

    public void setGradeNum(int gradeNum) {
        this.gradeNum = gradeNum;
    }

    public float getNeedExperience() {
        return needExperience;
    }

    public void setNeedExperience(float needExperience) {
        this.needExperience = needExperience;
    }

    public float getNextInitialNum() {
        return nextInitialNum;
    }

    public void setNextInitialNum(float nextInitialNum) {
        this.nextInitialNum = nextInitialNum;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Describes one grade: its id, experience value, image root path, levelNum label, gradeNum,
     * plus gotTime and isGot.
     */
    public static class ListBean {
        /**
         * "gradeId"：等级id，
         * "experienceNum"：经验值，
         * "imgUrl": 等级图片根路径，
         */
        private int gradeId;
        private int experienceNum;
        /**
         * Held as a long; this class does not convert it to any date or time type.
         */
        private long gotTime;

        private int gradeNum;
        private String imgUrl;
        /**
         * Stored as an int rather than a boolean; no mapping between values and meanings is done
         * in this class.
         */
        private int isGot;
        /**
         * A String label, kept separately from the int gradeNum.
         */
        private String levelNum;

        public int getGradeId() {
            return gradeId;
        }

        public void setGradeId(int gradeId) {
            this.gradeId = gradeId;
        }

        public int getExperienceNum() {
            return experienceNum;
        }

        public void setExperienceNum(int experienceNum) {
            this.experienceNum = experienceNum;
        }

        public long getGotTime() {
            return gotTime;
        }

        public void setGotTime(long gotTime) {
            this.gotTime = gotTime;
        }

        public int getGradeNum() {
            return gradeNum;
        }

        public void setGradeNum(int gradeNum) {
            this.gradeNum = gradeNum;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getIsGot() {
            return isGot;
        }

        public void setIsGot(int isGot) {
            this.isGot = isGot;
        }

        public String getLevelNum() {
            return levelNum;
        }

        public void setLevelNum(String levelNum) {
            this.levelNum = levelNum;
        }
    }

}
