package com.tormeria.common.network.entity.user;

public class VipPrivilegeModel {
    private String image;
    private String title;

    /**
     * image is a drawable resource id, kept as its decimal text.
     */
    public VipPrivilegeModel(int image, String title) {
        this.image = String.valueOf(image);
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
