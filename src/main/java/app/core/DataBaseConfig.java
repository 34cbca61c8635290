/*
 * Holds the settings for opening a database: application context, file name, version, debug flag
 * and upgrade listener, keeping defaults when an argument is empty or out of range.
 */
package app.core;

import android.content.Context;

/**
 * database helper configure
 */
public class DataBaseConfig {

    /* init properties values */
    public Context context;
    public String dbName = "liteorm.db";
    public int dbVersion = 1;
    public DbHelper.OnUpdateListener onUpdateListener;
    public boolean debugged = false;

    /**
     * @param context app context, get the application context
     * @param dbName  database name, is the database created flag
     */
    public DataBaseConfig(Context context, String dbName) {
        // Delegates with debug off, version 1 and no listener.
        this(context, dbName, false, 1, null);
    }

    public DataBaseConfig(Context appContext, String dbName, boolean debugged, int version, DbHelper.OnUpdateListener listener) {
        // Keeps the application context rather than the one passed in; a null argument throws
        // here.
        context = appContext.getApplicationContext();
        if (!TextUtil.isEmpty(dbName)) {
            this.dbName = dbName;
        }

        // Versions of 1 or below, including 0 and negatives, leave the default 1.
        if (version > 1) {
            this.dbVersion = version;
        }
        this.debugged = debugged;

        if (listener != null) {
            this.onUpdateListener = listener;
        }
    }

    @Override
    public String toString() {
        return "DataBaseConfig [mContext=" + context + ", mDbName=" + dbName + ", mDbVersion=" + dbVersion
                + ", mOnUpdateListener=" + onUpdateListener + "]";
    }


}
