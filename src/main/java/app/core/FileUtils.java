package app.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class FileUtils {
    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static String getFileName(String path) {
        return new File(path).getName();
    }

    /** Size of a file, or of everything under a folder; 0 if it does not exist. */
    public static long getFileSize(String path) {
        return path == null ? 0 : sizeOf(new File(path));
    }

    /** Sum of getFileSize over the files of a list; null entries count 0. */
    public static long getFilesSize(List<File> files) {
        long size = 0;
        for (File file : files) {
            if (file != null) {
                size += getFileSize(file.getPath());
            }
        }
        return size;
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    /**
     * dir + name, or, while a file of that name is already there, dir + n + "_" + name for the
     * first n from 1 that is free; dir must end in a separator.
     */
    public static String getFreePath(String dir, String name) {
        String path = dir + name;
        int n = 1;
        while (new File(path).exists()) {
            path = dir + n + "_" + name;
            n++;
        }
        return path;
    }

    public static boolean deleteFile(String path) {
        return deleteFile(path, true);
    }

    /** Deletes a file, or a folder with its contents when recursive is true. */
    public static boolean deleteFile(String path, boolean recursive) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        File[] children = recursive ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteFile(child.getPath(), true);
            }
        }
        return file.delete();
    }

    /** Copies src to dst, making dst's folder; false on any failure. */
    public static boolean copyFile(String src, String dst) {
        File target = new File(dst);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Renames src to dst, or copies it when the rename fails; the caller deletes the source. */
    public static boolean moveFile(String src, String dst) {
        return new File(src).renameTo(new File(dst)) || copyFile(src, dst);
    }
}
