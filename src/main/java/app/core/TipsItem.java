package app.core;

import cm.scene2.R;

/**
 * Button style for a tip. Text fields are looked up by tipsKey, and the sizes come from the shared
 * TipsManager.
 */
public class TipsItem implements ButtonStyle {

    public String tipsKey;

    public TipsItem(String key) {
        this.tipsKey = key;
    }

    @Override
    public Integer getTextSize() {
        // -1 is returned for the text size and background color.
        return -1;
    }

    @Override
    public Integer getTextColor() {
        // The text color returns a drawable resource id.
        return R.drawable.bg_opt_tips;
    }

    @Override
    public Integer getBackgroundColor() {
        return -1;
    }

    @Override
    public Integer getWidth() {
        // Width, height and left padding are the same for every tip. The top padding depends on
        // the key.
        return TipsManager.getInstance().getWidth();
    }

    @Override
    public Integer getHeight() {
        return TipsManager.getInstance().getHeight();
    }

    @Override
    public Boolean isVisible() {
        return true;
    }

    @Override
    public Integer getRadius() {
        return 0;
    }

    @Override
    public String getButtonText() {
        return TipsText.getButtonText(tipsKey);
    }

    @Override
    public String getFontName() {
        return TipsText.getFontName(tipsKey);
    }

    @Override
    public String getIconUrl() {
        return TipsText.getIconUrl(tipsKey);
    }

    @Override
    public Integer getPaddingLeft() {
        return TipsManager.getInstance().getPaddingLeft();
    }

    @Override
    public Integer getPaddingTop() {
        return TipsText.getPaddingTop(tipsKey);
    }

    @Override
    public String getLabel() {
        return TipsText.getLabel(tipsKey);
    }

    @Override
    public String getHint() {
        return TipsText.getHint(tipsKey);
    }
}
