package com.quameza.app.bean.pop_scene;

/**
 * Texts and icon of one scene popup.
 */
public class PopItem {
    public int icon;
    public String title;
    public String content;
    public String button;

    public PopItem(int icon, String title, String content, String button) {
        this.icon = icon;
        this.title = title;
        this.content = content;
        this.button = button;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getButton() {
        return button;
    }
}
