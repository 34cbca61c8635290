package com.quameza.app.bean;

/**
 * A notification caught by the notification clean: its app, title, text and post time.
 */
public class NotificationInfo {
    public String packageName;
    public String title;
    public String text;
    public long when;
    public boolean select;

    public NotificationInfo() {
    }

    public NotificationInfo(String packageName, String title, String text, long when) {
        this.packageName = packageName;
        this.title = title;
        this.text = text;
        this.when = when;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getWhen() {
        return when;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
