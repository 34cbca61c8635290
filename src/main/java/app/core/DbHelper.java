package app.core;

import com.quameza.app.HApplication;

import java.util.List;

public class DbHelper {
    // Global, single-instance Database
    public static volatile BoxDatabase database;

    public static BoxDatabase getDatabase() {
        if (database == null) {
            // The lock is the application class, so opening contends with any other code that
            // synchronizes on it.
            synchronized (HApplication.class) {
                if (database == null) {
                    database = BoxDatabase.open(ServiceRegistry.getContext(), "box.db");
                    database.setDebugEnabled(true);
                }
            }
        }
        return database;
    }

    /**
     * 按 key=? 条件执行，返回结果数
     */
    public static <T> int countWhere(Class<T> clazz, String key, String[] strings) {
        BoxDatabase sess = getDatabase();
        String clause = key + "=?";

        return sess.count(clazz, clause, strings);
    }


    /**
     * 结果有序的查询
     */
    public static <T> List<T> queryOrdered(Class<T> table, String key, int value, String deleteKey) {
        BoxDatabase sess = getDatabase();

        return sess.query(table, null, null, key + (value == 0 ? " ASC, " : " DESC, ") + deleteKey);
    }

    /**
     * 根据 key=? 条件查询
     */
    public static <T> List<T> query(Class<T> table, String key, Object[] data) {
        BoxDatabase sess = getDatabase();

        String clause = key + "=?";
        String[] args = new String[data.length];
        for (int i = 0; i < data.length; i++) {
            args[i] = String.valueOf(data[i]);
        }

        return sess.query(table, clause, args, null);
    }


    /**
     * 保存
     */
    public static synchronized <T> long insert(T item) {
        return getDatabase().insert(item);
    }


    public static int count(Object table) {
        BoxDatabase sess = getDatabase();

        return sess.count(table);
    }

}
