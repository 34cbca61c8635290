package com.quameza.app.bean;

import android.graphics.drawable.Drawable;

/**
 * A launcher app whose notifications may be caught: icon, label, package, initial letter, selection.
 */
public class AppInfo {
    public Drawable icon;
    public String appName;
    public String packageName;
    public String initial;
    public boolean select;

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
