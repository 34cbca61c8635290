/*
 * Read-only description of a button's look: visibility, size, text, padding, corner radius,
 * colours, font, icon, hint and label. The boxed return types may be null.
 */
package app.core;

public interface ButtonStyle {

    /**
     * 是否可见
     */
    Boolean isVisible();

    Integer getWidth();

    Integer getHeight();

    String getButtonText();

    Integer getPaddingTop();

    Integer getPaddingLeft();

    Integer getRadius();

    Integer getTextSize();
    Integer getTextColor();

    Integer getBackgroundColor();

    String getFontName();

    String getIconUrl();

    String getHint();
    String getLabel();
}
