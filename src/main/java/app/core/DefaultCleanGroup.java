package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Titled group of clean items, e.g. the big files of a deep scan.
 */
public class DefaultCleanGroup implements CleanGroup {
    public List<CleanItem> children = new ArrayList<>();
    public String title;
    public long timestamp = System.currentTimeMillis();

    @Override
    public void setChildren(List<CleanItem> children) {
        this.children = children == null ? new ArrayList<>() : children;
    }

    @Override
    public List<CleanItem> getChildren() {
        return children;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public long getSize() {
        return getTotalSize();
    }

    @Override
    public void refresh() {
        timestamp = System.currentTimeMillis();
    }

    @Override
    public long getTotalSize() {
        long size = 0;
        for (CleanItem item : children) {
            size += item.getSize();
        }
        return size;
    }

    @Override
    public long getSelectedSize() {
        long size = 0;
        for (CleanItem item : children) {
            if (item.isSelected()) {
                size += item.getSize();
            }
        }
        return size;
    }
}
