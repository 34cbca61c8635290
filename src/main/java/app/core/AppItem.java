package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * An installed app: package, label, selection, and for boost its icon and size.
 */
public class AppItem implements AppInfo2, ISelectable {
    public String packageName;
    public String appName;
    public boolean selected;
    public Drawable icon;
    public long size;
    /** Boost list rows play a slide animation when bound with these set. */
    public boolean slideLeft;
    public boolean slideRight;

    @Override
    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String getAppName() {
        return appName;
    }

    public String getAppName(Context context) {
        return appName != null ? appName : PackageUtils.getAppName(context, packageName);
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Drawable getIcon() {
        return icon;
    }

    public long getSize(Context context) {
        return size;
    }

    public boolean isSlideLeft() {
        return slideLeft;
    }

    public boolean isSlideRight() {
        return slideRight;
    }

    public void setSlideRight(boolean slideRight) {
        this.slideRight = slideRight;
    }
}
