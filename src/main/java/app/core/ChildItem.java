package app.core;

/**
 * Child row of the video clean list: icon, title, description, formatted size and a check mark.
 */
public class ChildItem {
    public String title;
    public int icon;
    public String subTitle;
    public String size;
    public boolean selected;

    public ChildItem(String title, int icon, String subTitle, String size, boolean checked) {
        this.title = title;
        this.icon = icon;
        this.subTitle = subTitle;
        this.size = size;
        this.selected = checked;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSize() {
        return size;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isChecked() {
        return isSelected();
    }

    public void setChecked(boolean checked) {
        setSelected(checked);
    }
}
