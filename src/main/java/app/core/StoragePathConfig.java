package app.core;

import java.io.File;

/**
 * Where deleted photos are kept until the recycle bin restores or removes them.
 */
public class StoragePathConfig {

    /** Ends with a separator: callers append the file name. */
    public String getDeletePath() {
        return new File(AppContext.getContext().getFilesDir(), "recycle").getPath() + File.separator;
    }
}
