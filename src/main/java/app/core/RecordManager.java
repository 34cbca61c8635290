package app.core;

import com.quameza.app.bean.spaceclean.FileBean;

/**
 * Records the files moved to the recycle bin.
 */
public class RecordManager {
    public static long insert(FileBean bean) {
        return DbHelper.getDatabase().insert(bean);
    }
}
