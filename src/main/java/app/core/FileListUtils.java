package app.core;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the files under a folder, sub-folders included.
 */
public class FileListUtils {
    public static List<File> listFiles(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return null;
        }
        List<File> files = new ArrayList<>();
        for (File child : children) {
            if (child.isDirectory()) {
                List<File> sub = listFiles(child);
                if (sub != null) {
                    files.addAll(sub);
                }
            } else {
                files.add(child);
            }
        }
        return files;
    }
}
