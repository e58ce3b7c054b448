package com.tormeria.da.model.entity.other;

/**
 * 图文说明: one step of a settings guide, its text and the picture url.
 */
public class ImageTextModel {
    private String text;
    private String imageUrl;

    public ImageTextModel() {
    }

    public ImageTextModel(String text, String imageUrl) {
        this.text = text;
        this.imageUrl = imageUrl;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
