package app.core;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One file of the download folder: type 2 media (sub type 6 image, 7 video, 8 audio), 3 document,
 * 4 archive, 5 apk.
 */
public class DownloadFileItem {
    public final File file;
    public final int type;
    public final int subType;
    public boolean selected;

    public DownloadFileItem(File file, int type, int subType, boolean selected) {
        this.file = file;
        this.type = type;
        this.subType = subType;
        this.selected = selected;
    }

    public String getName() {
        return file.getName();
    }

    public String getTitle() {
        return getName();
    }

    public String getDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(file.lastModified()));
    }

    public String getInfo() {
        return getDate();
    }

    public String getPath() {
        return file.getAbsolutePath();
    }

    public File getFile() {
        return file;
    }

    public long getSize() {
        return file.length();
    }

    public int getType() {
        return type;
    }

    public int getSubType() {
        return subType;
    }

    public int getCategory() {
        return subType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
