package com.tormeria.common.network.entity.device;

import java.util.List;

public class DialMarketShowListModel {
    private List<DialModel> hotDialList;
    private List<DialModel> newsDialList;
    private List<DialModel> informationDialList;
    private List<DialModel> simpleDialList;
    private List<DialModel> cartoonDialList;
    private List<DialModel> colorfulDialList;
    private List<DialModel> bunsiessDialList;

    public List<DialModel> getHotDialList() {
        return hotDialList;
    }

    public void setHotDialList(List<DialModel> hotDialList) {
        this.hotDialList = hotDialList;
    }

    public List<DialModel> getNewsDialList() {
        return newsDialList;
    }

    public void setNewsDialList(List<DialModel> newsDialList) {
        this.newsDialList = newsDialList;
    }

    public List<DialModel> getInformationDialList() {
        return informationDialList;
    }

    public void setInformationDialList(List<DialModel> informationDialList) {
        this.informationDialList = informationDialList;
    }

    public List<DialModel> getSimpleDialList() {
        return simpleDialList;
    }

    public void setSimpleDialList(List<DialModel> simpleDialList) {
        this.simpleDialList = simpleDialList;
    }

    public List<DialModel> getCartoonDialList() {
        return cartoonDialList;
    }

    public void setCartoonDialList(List<DialModel> cartoonDialList) {
        this.cartoonDialList = cartoonDialList;
    }

    public List<DialModel> getColorfulDialList() {
        return colorfulDialList;
    }

    public void setColorfulDialList(List<DialModel> colorfulDialList) {
        this.colorfulDialList = colorfulDialList;
    }

    public List<DialModel> getBunsiessDialList() {
        return bunsiessDialList;
    }

    public void setBunsiessDialList(List<DialModel> bunsiessDialList) {
        this.bunsiessDialList = bunsiessDialList;
    }
}
