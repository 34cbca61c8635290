package app.core;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Checks whether a cached file is still valid for a value and its cache entry.
 */
public interface FileValidator<T> {


    /**
     * Validate file.
     *
     * @param value value
     * @param file  file
     * @param entry cache entry
     */
    boolean validate(@NonNull T value, @NonNull File file, @NonNull CacheEntry entry);
}
