package com.quameza.app.bean;

import android.content.Intent;
import android.view.View;

/**
 * One permission still to fix: its type key, icon, texts and the settings page that grants it.
 */
public class FixItem {
    public String type;
    public int res;
    public String title;
    public String sub;
    public Intent intent;

    public FixItem(String type, int res, String title, String sub, Intent intent) {
        this.type = type;
        this.res = res;
        this.title = title;
        this.sub = sub;
        this.intent = intent;
    }

    /** Opens the settings page of this permission. */
    public void onClick(View view) {
        try {
            view.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FixItem && type.equals(((FixItem) o).type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return type;
    }
}
