package app.core;

/**
 * Size of the tips dialogs, in dp.
 */
public class TipsManager {
    public static final TipsManager INSTANCE = new TipsManager();

    public static TipsManager getInstance() {
        return INSTANCE;
    }

    public int getWidth() {
        return 300;
    }

    public int getHeight() {
        return 360;
    }

    public int getPaddingLeft() {
        return 30;
    }
}
