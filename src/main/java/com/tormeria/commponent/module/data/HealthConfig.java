/*
 * Holds the parameters of a health-data query as a Parcelable with getters and no setters: a time
 * window, a query type, a result cap, a device MAC, the sort direction, a statistics flag and a
 * limit. Instances come only from Builder.build(), because the no-argument constructor is private,
 * or from CREATOR when a Parcel is read back. writeToParcel and the Parcel constructor must handle
 * the eight fields in the same order and with the same types. If they differ, unparcelled values
 * shift into the wrong fields.
 */
package com.tormeria.commponent.module.data;

import android.os.Parcel;
import android.os.Parcelable;

public class HealthConfig implements Parcelable {
    /**开始时间*/
    private long startTime;
    /**结束时间*/
    private long endTime;
    /**查询类型*/
    private int type;
    /**最大查询数量*/
    private int maxCount;
    /**mac地址*/
    private String mac;
    /**是否逆序: true的话从大到小, false的话从小到大*/
    private boolean isDesc;
    private boolean isStatistics = false;
    private int limit = 0;

    private HealthConfig() {

    }

    /**
     * Reads the fields back in the exact order writeToParcel wrote them. The booleans come back
     * from bytes, where any non-zero value means true.
     */
    protected HealthConfig(Parcel in) {
        startTime = in.readLong();
        endTime = in.readLong();
        type = in.readInt();
        maxCount = in.readInt();
        mac = in.readString();
        isDesc = in.readByte() != 0;
        isStatistics = in.readByte() != 0;
        limit = in.readInt();
    }

    /**
     * Lets Android rebuild instances through the protected Parcel constructor and allocate typed
     * arrays.
     */
    public static final Creator<HealthConfig> CREATOR = new Creator<HealthConfig>() {
        @Override
        public HealthConfig createFromParcel(Parcel in) {
            return new HealthConfig(in);
        }

        @Override
        public HealthConfig[] newArray(int size) {
            return new HealthConfig[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeInt(type);
        dest.writeInt(maxCount);
        dest.writeString(mac);
        // Each boolean is written as a single byte, 1 or 0, because the Parcel constructor decodes
        // it with readByte.
        dest.writeByte((byte) (isDesc ? 1 : 0));
        dest.writeByte((byte) (isStatistics ? 1 : 0));
        dest.writeInt(limit);
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getType() {
        return type;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public String getMac() {
        return mac;
    }

    public boolean isDesc() {
        return isDesc;
    }

    public boolean isStatistics() {
        return isStatistics;
    }

    public int getLimit() {
        return limit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The defaults here differ from the plain field defaults: isDesc starts true (largest first),
     * mac starts empty, and maxCount and limit start at 0. Because type is final, it can only be
     * set in a constructor.
     */
    public static class Builder {
        private long startTime;
        private long endTime;
        private final int type;
        private int maxCount = 0;
        private String mac = "";
        private boolean isDesc = true;
        private boolean isStatistics = false;
        private int limit = 0;

        public Builder(int type) {
            this.type = type;
        }

        /**
         * Example: new Builder(t, 1000L, 2000L).build() yields a window from 1000 to 2000,
         * descending order and an empty mac. The times are stored exactly as given, with no check
         * that start precedes end.
         */
        public Builder(int type, long startTime, long endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.type = type;

        }

        /**
         * Stores maxCount without a range check. Negative values pass through unchanged.
         */
        public Builder setMaxCont(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public Builder setIsDesc(boolean desc) {
            isDesc = desc;
            return this;
        }

        public Builder setMac(String mac) {
            this.mac = mac;
            return this;
        }

        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder setStatistics(boolean statistics) {
            isStatistics = statistics;
            return this;
        }

        public Builder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        /**
         * Copies every builder field into a fresh HealthConfig. Later builder calls therefore
         * leave configs that were already built unchanged.
         */
        public HealthConfig build() {
            HealthConfig healthConfig = new HealthConfig();
            healthConfig.startTime = this.startTime;
            healthConfig.endTime = this.endTime;
            healthConfig.type = this.type;
            healthConfig.maxCount = this.maxCount;
            healthConfig.mac = this.mac;
            healthConfig.isDesc = this.isDesc;
            healthConfig.isStatistics = this.isStatistics;
            healthConfig.limit = this.limit;
            return healthConfig;
        }
    }
}
