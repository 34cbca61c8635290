package com.quameza.app.bean;

import java.io.File;

/**
 * A file of a WeChat grid with its ticked state.
 */
public class FileItem {
    public File file;
    public boolean select;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
