package app.core;

import java.io.File;

/**
 * One junk file of a category.
 */
public class JunkEntry extends HeaderItem {
    public final String path;

    public JunkEntry(String path, long size) {
        this.path = path;
        this.size = size;
        this.title = new File(path).getName();
    }

    public String getPath() {
        return path;
    }
}
