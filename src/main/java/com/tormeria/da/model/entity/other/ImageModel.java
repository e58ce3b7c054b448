package com.tormeria.da.model.entity.other;

import java.io.Serializable;

/**
 * 分享图片: the saved image file and its pixel size, passed to the share pages.
 */
public class ImageModel implements Serializable {
    private String path;
    private int width;
    private int height;

    public ImageModel() {
    }

    public ImageModel(String path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
