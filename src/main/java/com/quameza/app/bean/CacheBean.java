package com.quameza.app.bean;

/**
 * The cache size last found for an app's cache folder, stored by DbHelper.
 */
public class CacheBean {
    public String path;
    public String packageName;
    public long size;

    public CacheBean() {
    }

    public CacheBean(String path, String packageName, long size) {
        this.path = path;
        this.packageName = packageName;
        this.size = size;
    }

    public long getSize() {
        return size;
    }
}
