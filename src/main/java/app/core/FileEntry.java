package app.core;

import java.io.File;

/**
 * A file found by a scan, selected by default; clean() deletes it.
 */
public class FileEntry implements CleanItem {
    public String path;
    public String title;
    public long size;
    public boolean selected = true;

    public FileEntry() {
    }

    public FileEntry(String path, long size) {
        this.path = path;
        this.title = new File(path).getName();
        this.size = size;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void clean() {
        FileUtils.deleteFile(path, false);
    }
}
