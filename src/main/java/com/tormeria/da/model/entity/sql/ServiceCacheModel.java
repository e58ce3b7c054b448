package com.tormeria.da.model.entity.sql;

/**
 * One cached server answer: the request url and the json it returned.
 */
public class ServiceCacheModel {
    private long id;
    private String url;
    private String jsonStr;

    public ServiceCacheModel() {
    }

    public ServiceCacheModel(String url, String jsonStr) {
        this.url = url;
        this.jsonStr = jsonStr;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getJsonStr() {
        return this.jsonStr;
    }

    public void setJsonStr(String jsonStr) {
        this.jsonStr = jsonStr;
    }
}
