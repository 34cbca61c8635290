package app.core;

import com.qianhuan.master.fastclean.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Node of a HeaderAdapter list: a group head with children, or a child. A node with children
 * sizes as their sum; ticking a group ticks its children.
 */
public class HeaderItem {
    public HeaderAdapter adapter;
    public HeaderItem root;
    public final List<HeaderItem> children = new ArrayList<>();
    public String title = "";
    public long size;
    public boolean selected = true;
    public boolean expanded;

    public String getTitle() {
        return title;
    }

    public void setAdapter(HeaderAdapter adapter) {
        this.adapter = adapter;
    }

    public List<HeaderItem> getChildren() {
        return children;
    }

    public long getSize() {
        if (children.isEmpty()) {
            return size;
        }
        long sum = 0;
        for (HeaderItem child : children) {
            sum += child.getSize();
        }
        return sum;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        for (HeaderItem child : children) {
            child.setSelected(selected);
        }
    }

    /** Back to the scan state: everything selected, folded. */
    public void reset() {
        setSelected(true);
        expanded = false;
    }

    public void setRoot(HeaderItem root) {
        this.root = root;
    }

    /** Points the children at this node as their group head. */
    public void init() {
        for (HeaderItem child : children) {
            child.setRoot(this);
        }
    }

    public boolean isExpandable() {
        return !children.isEmpty();
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public HeaderItem getGroupHead() {
        return root == null ? this : root;
    }

    public boolean isGroupHead() {
        return getGroupHead() == this;
    }

    /** Fills a row; a tap on the check toggles this node and refreshes the list. */
    public void bindHeader(StickyHolder holder) {
        holder.title.setText(getTitle());
        holder.size.setText(FileSizeFormatter.format(getSize()));
        holder.check.setImageResource(isSelected() ? R.drawable.icon_page_selected : R.drawable.icon_page_unselected);
        holder.check.setOnClickListener(v -> {
            setSelected(!isSelected());
            HeaderItem head = getGroupHead();
            if (head != this) {
                boolean all = true;
                for (HeaderItem child : head.getChildren()) {
                    all &= child.isSelected();
                }
                head.selected = all;
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        });
    }
}
