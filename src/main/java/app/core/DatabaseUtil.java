package app.core;

import com.quameza.app.HApplication;

import java.util.List;

public class DatabaseUtil {
    // Global, single-instance Database
    public static volatile Database database;

    public static Database getDatabase() {
        if (database == null) {
            // The lock is the application class, so opening contends with any other code that
            // synchronizes on it.
            synchronized (HApplication.class) {
                if (database == null) {
                    database = Database.open(HApplication.getApp(), "box.db");
                    database.setLogEnabled(true);
                }
            }
        }
        return database;
    }

    /**
     * 按 key=? 条件执行，返回结果数
     */
    public static <T> int countWhere(Class<T> clazz, String key, String[] strings) {
        Database sess = getDatabase();
        String clause = key + "=?";

        return sess.countWhere(clazz, WhereClause.create(clazz, clause, strings));
    }


    /**
     * 结果有序的查询
     */
    public static <T> List<T> queryOrdered(Class<T> table, String key, int value, String deleteKey) {
        DatabaseSession sess = getDatabase();

        QueryBuilder<T> builder = new QueryBuilder<>(table);
        builder.orderBy(key, value);
        builder.thenBy(deleteKey);

        return sess.query(builder);
    }

    /**
     * 根据 key=? 条件查询
     */
    public static <T> List<T> queryWhere(Class<T> table, String key, Object[] data) {
        DatabaseSession sess = getDatabase();

        String clause = key + "=?";

        QueryBuilder<T> builder = new QueryBuilder<>(table);
        builder.where(clause, data);

        return sess.query(builder);
    }


    /**
     * 保存
     */
    public static synchronized <T> long saveItem(T item) {
        return getDatabase().save(item);
    }


    public static int count(Object table) {
        Database sess = getDatabase();

        return sess.count(table);
    }

}
