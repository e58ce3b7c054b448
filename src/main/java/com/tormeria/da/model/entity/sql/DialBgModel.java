package com.tormeria.da.model.entity.sql;

import java.io.Serializable;
import io.objectbox.annotation.Transient;

/**
 * A custom dial background picture saved for one watch (mac), and whether it is the selected one.
 * Also posted on the EventBus when a background is picked.
 */
public class DialBgModel implements Serializable {
    private long id;
    private String mac;
    private String path;
    private boolean isSelect;
    // Marks the "add" tile at the head of the picker list; never stored.
    @Transient
    private boolean isAdd;

    public DialBgModel() {
    }

    public DialBgModel(boolean isAdd) {
        this.isAdd = isAdd;
    }

    public DialBgModel(String mac, String path, boolean isSelect) {
        this.mac = mac;
        this.path = path;
        this.isSelect = isSelect;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMac() {
        return this.mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelect() {
        return this.isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public boolean isAdd() {
        return this.isAdd;
    }

    public void setAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }
}
