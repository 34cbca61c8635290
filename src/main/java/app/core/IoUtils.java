package app.core;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

/**
 * Helper methods for closing streams and working with files.
 */
public class IoUtils {

    /**
     * Closes 'closeable', ignoring any checked exceptions. Does nothing if 'closeable' is null.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException rethrown) {
            // ignore
        }
    }

    public static void setFilePermissions(String filename, int mode) {
        // Calls android.os.FileUtils through ReflectionUtils. The mode is followed by -1 and -1
        // for the two remaining arguments.
        ReflectionUtils.invoke("android.os.FileUtils", "setPermissions", new Object[]{filename, mode, -1, -1});
    }

    /**
     * Same null and error rules as closeQuietly, but for a ZipFile.
     */
    public static void closeZipQuietly(ZipFile zipFile) {
        if (zipFile == null) {
            return;
        }
        try {
            zipFile.close();
        } catch (IOException rethrown) {
            // ignore
        }
    }

    public static boolean makeDirectory(String path) {
        // mkdirs() also returns false when the directory already exists, so false does not always
        // mean failure.
        return new File(path).mkdirs();
    }
}
