package app.core;

import java.util.List;

public class DbHelper {
    // Global, single-instance Database
    public static volatile BoxDatabase database;

    public static BoxDatabase getDatabase() {
        if (database == null) {
            synchronized (DbHelper.class) {
                if (database == null) {
                    database = BoxDatabase.open(ServiceRegistry.getContext(), "box.db");
                    database.setDebugEnabled(true);
                }
            }
        }
        return database;
    }

    /**
     * 根据 key=? 条件查询
     */
    public static <T> List<T> query(Class<T> table, String key, Object[] data) {
        return getDatabase().query(table, key, data[0]);
    }


    /**
     * 保存
     */
    public static synchronized <T> long insert(T item) {
        return getDatabase().insert(item);
    }
}
