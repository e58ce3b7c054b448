package com.tormeria.common.storage.model;

import java.io.Serializable;

/**
 * What the watch reports about itself (version message 0x92, second info message 0x9B), stored per
 * mac by DeviceInfoDao. A byte the message did not carry is stored as -1.
 */
public class DeviceInfoModel implements Serializable {
    private String mac;
    private int bandVersionCode;//UI版本号
    private float otaVersionCode;//固件版本号，如 2.05
    private String equipmentCode;//设备编码
    private String license;//license号；"1" 表示需要获取
    private int byte12;
    private int byte15;
    private int byte16;
    private int byte17;//功能位，见 analyzeByte17
    private int byte18;//屏幕信息，见 analyzeByte18
    private int info2Byte5;//功能位，见 analyzeInfo2Byte5
    private int info2Byte6;
    private int info2Byte7;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getBandVersionCode() {
        return bandVersionCode;
    }

    public void setBandVersionCode(int bandVersionCode) {
        this.bandVersionCode = bandVersionCode;
    }

    public float getOtaVersionCode() {
        return otaVersionCode;
    }

    public void setOtaVersionCode(float otaVersionCode) {
        this.otaVersionCode = otaVersionCode;
    }

    public String getEquipmentCode() {
        return equipmentCode;
    }

    public void setEquipmentCode(String equipmentCode) {
        this.equipmentCode = equipmentCode;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setByte12(int byte12) {
        this.byte12 = byte12;
    }

    public void setByte15(int byte15) {
        this.byte15 = byte15;
    }

    public void setByte16(int byte16) {
        this.byte16 = byte16;
    }

    public void setByte17(int byte17) {
        this.byte17 = byte17;
    }

    public void setByte18(int byte18) {
        this.byte18 = byte18;
    }

    public void setInfo2Byte5(int info2Byte5) {
        this.info2Byte5 = info2Byte5;
    }

    public void setInfo2Byte6(int info2Byte6) {
        this.info2Byte6 = info2Byte6;
    }

    public void setInfo2Byte7(int info2Byte7) {
        this.info2Byte7 = info2Byte7;
    }

    /**
     * Byte 17, bit 0: the watch takes weather pushes.
     */
    public Byte17Model analyzeByte17() {
        Byte17Model model = new Byte17Model();
        if (byte17 >= 0) {
            model.hasWeather = (byte17 & 0x01) != 0;
        }
        return model;
    }

    /**
     * Byte 18: bit 0 is the screen shape (0 round, 1 rectangular), bit 1 whether custom
     * screensaver dials are supported, and bits 4-7 index RESOLUTIONS. Without the byte the
     * resolution is {0, 0}.
     */
    public Byte18Model analyzeByte18() {
        Byte18Model model = new Byte18Model();
        if (byte18 >= 0) {
            model.screenType = byte18 & 0x01;
            model.hasScreensaver = (byte18 & 0x02) != 0;
            int index = (byte18 >> 4) & 0x0F;
            if (index < RESOLUTIONS.length) {
                model.resolution = RESOLUTIONS[index].clone();
            }
        }
        return model;
    }

    /**
     * Info 2 byte 5: bit 0 body temperature measuring, bit 1 continuous temperature measuring.
     */
    public Info2Byte5Model analyzeInfo2Byte5() {
        Info2Byte5Model model = new Info2Byte5Model();
        if (info2Byte5 >= 0) {
            model.hasBodyTemperature = (info2Byte5 & 0x01) != 0;
            model.continuousTemperature = (info2Byte5 & 0x02) != 0;
        }
        return model;
    }

    /**
     * 屏幕分辨率（宽 x 高），按 byte18 高四位取
     */
    private static final int[][] RESOLUTIONS = {
            {240, 240}, {360, 360}, {80, 160}, {135, 240},
            {240, 288}, {240, 283}, {320, 380}, {320, 385}
    };

    public static class Byte17Model {
        private boolean hasWeather;

        public boolean isHasWeather() {
            return hasWeather;
        }
    }

    public static class Byte18Model {
        private int screenType;
        private boolean hasScreensaver;
        private int[] resolution = {0, 0};

        public int getScreenType() {
            return screenType;
        }

        public boolean isHasScreensaver() {
            return hasScreensaver;
        }

        public int[] getResolution() {
            return resolution;
        }
    }

    public static class Info2Byte5Model {
        private boolean hasBodyTemperature;
        private boolean continuousTemperature;

        public boolean isHasBodyTemperature() {
            return hasBodyTemperature;
        }

        public boolean isContinuousTemperature() {
            return continuousTemperature;
        }
    }
}
