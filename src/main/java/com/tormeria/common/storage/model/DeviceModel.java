package com.tormeria.common.storage.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A bound watch, from the server's device list or, until it is bound, built locally from the
 * connected device (temp).
 */
public class DeviceModel implements Serializable {
    private String mac;
    private String name;
    private String bluetoothName;//蓝牙名称
    private String motherBluetoothName;//母版蓝牙名称
    private String code;//固件版本
    private String version;//OTA版本
    private String url;//设备图片
    private String described;//描述
    private String supports;//支持的功能，JSON 数组，如 [47,7,5]
    private boolean temp;//本地临时设备，未绑定到服务器
    private int adapterType;//列表条目类型，2 为添加设备条目
    private int isFreeAd;//1 为免广告设备

    public DeviceModel() {
    }

    /**
     * A list entry that is no device, only of the given adapterType (2: add device).
     */
    public DeviceModel(int adapterType) {
        this.adapterType = adapterType;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    public String getMotherBluetoothName() {
        return motherBluetoothName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDescribed(String described) {
        this.described = described;
    }

    public String getSupports() {
        return supports;
    }

    public void setSupports(String supports) {
        this.supports = supports;
    }

    /**
     * supports parsed as a list of feature ids; empty when supports is empty or not a JSON array
     * of numbers.
     */
    public List<Integer> getSupportList() {
        List<Integer> list = null;
        if (!TextUtils.isEmpty(supports)) {
            try {
                list = new Gson().fromJson(supports, new TypeToken<List<Integer>>() {
                }.getType());
            } catch (Exception e) {
                list = null;
            }
        }
        return list == null ? new ArrayList<>() : list;
    }

    public boolean isTemp() {
        return temp;
    }

    public void setTemp(boolean temp) {
        this.temp = temp;
    }

    public int getAdapterType() {
        return adapterType;
    }

    public int getIsFreeAd() {
        return isFreeAd;
    }
}
