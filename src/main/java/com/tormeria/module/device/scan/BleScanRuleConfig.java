package com.tormeria.module.device.scan;

/**
 * 扫描规则：扫描超时时间，可选只找某个 mac 的设备
 */
public class BleScanRuleConfig {

    //默认扫描 10 秒
    public static final long DEFAULT_SCAN_TIME = 10000L;

    private long mScanTimeOut = DEFAULT_SCAN_TIME;
    private String mDeviceMac = null;

    public long getScanTimeOut() {
        return mScanTimeOut;
    }

    /**
     * Null or empty means every device is accepted.
     */
    public String getDeviceMac() {
        return mDeviceMac;
    }

    public static class Builder {
        private long mScanTimeOut = DEFAULT_SCAN_TIME;
        private String mDeviceMac = null;

        public Builder setScanTimeOut(long timeOut) {
            mScanTimeOut = timeOut;
            return this;
        }

        public Builder setDeviceMac(String mac) {
            mDeviceMac = mac;
            return this;
        }

        public BleScanRuleConfig build() {
            BleScanRuleConfig config = new BleScanRuleConfig();
            config.mScanTimeOut = mScanTimeOut;
            config.mDeviceMac = mDeviceMac;
            return config;
        }
    }
}
