package app.core;

/**
 * Sizes of the space clean rows (0 pictures, 1 videos, 2 audio, 3 documents, 4 other files), as
 * FileScanner found them in its last scan of each type.
 */
public class CleanService {

    public long getSizeByType(int type) {
        Long size = FileScanner.getSizeMap().get(String.valueOf(type));
        return size == null ? 0 : size;
    }
}
