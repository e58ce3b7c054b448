package com.tormeria.common.network.entity.mine;

import java.io.Serializable;
import java.util.List;

public class MedalModel {
    private String typeTitle;
    private List<MedalListBean> medalList;

    public String getTypeTitle() {
        return typeTitle;
    }

    public void setTypeTitle(String typeTitle) {
        this.typeTitle = typeTitle;
    }

    public List<MedalListBean> getMedalList() {
        return medalList;
    }

    public void setMedalList(List<MedalListBean> medalList) {
        this.medalList = medalList;
    }

    public static class MedalListBean implements Serializable {
        private String medalId;
        private String medalName;
        private String medalImage;
        private boolean isObtain;

        public String getMedalId() {
            return medalId;
        }

        public void setMedalId(String medalId) {
            this.medalId = medalId;
        }

        public String getMedalName() {
            return medalName;
        }

        public String getMedalImage() {
            return medalImage;
        }

        public void setMedalImage(String medalImage) {
            this.medalImage = medalImage;
        }

        public boolean isIsObtain() {
            return isObtain;
        }

        public void setIsObtain(boolean isObtain) {
            this.isObtain = isObtain;
        }
    }
}
