package app.core;

import android.graphics.drawable.Drawable;

/**
 * Holds an app's package name, icon and size.
 */
public class AppItemEditor implements AppItemSize {
    public String packageName;
    public Drawable drawable;
    public long size;

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public void setSize(long size) {
        this.size = size;
    }
}
