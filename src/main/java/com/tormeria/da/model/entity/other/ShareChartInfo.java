package com.tormeria.da.model.entity.other;

import java.io.Serializable;

/**
 * 图表分享信息: everything the chart share page shows, handed over in the intent.
 * values holds up to four texts (value1, tip1, value2, tip2); menus holds a label and a value for
 * each menu image.
 */
public class ShareChartInfo implements Serializable {
    //顶部背景图
    private int bgTop;
    //底部背景图
    private int bgBottom;
    private String avatar;
    private String nickName;
    //分享时间
    private String timeStr;
    private String title;
    private String[] values;
    //图表时间
    private String chartTimeStr;
    //图表截图路径
    private String chartPath;
    private int[] menuImages;
    private String[] menus;

    public int getBgTop() {
        return bgTop;
    }

    public void setBgTop(int bgTop) {
        this.bgTop = bgTop;
    }

    public int getBgBottom() {
        return bgBottom;
    }

    public void setBgBottom(int bgBottom) {
        this.bgBottom = bgBottom;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String[] getValues() {
        return values;
    }

    public void setValues(String[] values) {
        this.values = values;
    }

    public String getChartTimeStr() {
        return chartTimeStr;
    }

    public void setChartTimeStr(String chartTimeStr) {
        this.chartTimeStr = chartTimeStr;
    }

    public String getChartPath() {
        return chartPath;
    }

    public void setChartPath(String chartPath) {
        this.chartPath = chartPath;
    }

    public int[] getMenuImages() {
        return menuImages;
    }

    public void setMenuImages(int[] menuImages) {
        this.menuImages = menuImages;
    }

    public String[] getMenus() {
        return menus;
    }

    public void setMenus(String[] menus) {
        this.menus = menus;
    }
}
