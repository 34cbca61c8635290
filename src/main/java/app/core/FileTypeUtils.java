package app.core;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Media kind of a file, by its extension.
 */
public class FileTypeUtils {
    public static final List<String> IMAGES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
    public static final List<String> VIDEOS = Arrays.asList("mp4", "3gp", "avi", "mkv", "mov", "wmv", "flv");
    public static final List<String> VOICES = Arrays.asList("amr", "silk", "mp3", "wav", "aac", "m4a");

    public static String getExtension(String path) {
        int dot = path == null ? -1 : path.lastIndexOf('.');
        return dot < 0 ? "" : path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    public static boolean isImage(String path) {
        return IMAGES.contains(getExtension(path));
    }

    public static boolean isVideo(String path) {
        return VIDEOS.contains(getExtension(path));
    }

    public static boolean isVoice(String path) {
        return VOICES.contains(getExtension(path));
    }
}
