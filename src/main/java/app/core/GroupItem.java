package app.core;

import java.util.List;

/**
 * Group row of the video clean list; it starts checked when all its children are.
 */
public class GroupItem implements BaseExpandableAdapter.ExpandableGroup<ChildItem> {
    public List<ChildItem> children;
    public String title;
    public boolean selected = true;

    public GroupItem(List<ChildItem> children, String title) {
        this.children = children;
        this.title = title;
        for (ChildItem child : children) {
            selected &= child.isSelected();
        }
    }

    public List<ChildItem> getChildren() {
        return children;
    }

    public String getTitle() {
        return title;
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

    @Override
    public int getChildCount() {
        return children == null ? 0 : children.size();
    }

    @Override
    public ChildItem getChildAt(int position) {
        return children.get(position);
    }

    @Override
    public boolean isExpandable() {
        return getChildCount() > 0;
    }
}
