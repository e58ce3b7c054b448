package com.tormeria.da.model.entity.sql;

/**
 * Marks one downloaded backup (type and day timestamp) as already merged into the local store.
 */
public class SyncModel {
    private long id;
    //数据类型
    private String type;
    //时间戳
    private long timestamp;

    public SyncModel() {
    }

    public SyncModel(String type, long timestamp) {
        this.type = type;
        this.timestamp = timestamp;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
