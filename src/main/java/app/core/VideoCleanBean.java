/*
 * Holds an icon resource id, a description id and a loading flag, all set through the constructor;
 * the getters return them and toString prints all three.
 */
package app.core;

public class VideoCleanBean {

    /**
     * The fields are public, so callers can also change them directly.
     */
    public int iconResId;
    public int describeId;
    public boolean loading;

    public VideoCleanBean(int iconResId, int describeId, boolean loading) {
        this.iconResId = iconResId;
        this.describeId = describeId;
        this.loading = loading;
    }

    public int getDescribeId() {
        return describeId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public String toString() {
        return "IVideoCleanBean{" +
                "iconResId=" + iconResId +
                ", describeId=" + describeId +
                ", isLoading=" + loading +
                '}';
    }
}
