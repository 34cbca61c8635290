package app.core;

import android.graphics.drawable.Drawable;

/**
 * An installed app with its icon and size in bytes (-1 while not yet known).
 */
public interface AppItemSize {
    String getPackageName();

    void setPackageName(String packageName);

    Drawable getDrawable();

    void setDrawable(Drawable drawable);

    long getSize();

    void setSize(long size);
}
