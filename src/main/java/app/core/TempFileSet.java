/*
 * Records temporary file paths and deletes them on clean, describing itself by total size and
 * number of paths.
 */
package app.core;

import android.content.Context;
import android.text.format.Formatter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class TempFileSet extends FileEntry implements CleanItem {
    public List<String> files = new ArrayList<>();

    public void addFile(String file) {
        files.add(file);
    }

    @Override
    public void clean() {
        // Deletes in insertion order and leaves the list unchanged, so a second clean tries the
        // same paths again.
        for (String file : files) {
            FileUtils.deleteFile(file, false);
        }
    }

    @NonNull
    @Override
    public String toString() {
        Context context = ServiceLocator4.getContext();
        return "size:" + Formatter.formatFileSize(context, getSize()) + ",count:" + files.size();
    }
}
