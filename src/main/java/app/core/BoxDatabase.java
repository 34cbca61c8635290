package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stores beans in one table per class (@Table name, else the simple name), created on first use.
 * Stored fields: non-static, non-transient, non-@Ignore primitives, boxed primitives and Strings.
 */
public class BoxDatabase extends SQLiteOpenHelper {
    private static final Map<String, BoxDatabase> OPENED = new HashMap<>();
    private final Set<Class<?>> created = new HashSet<>();
    private boolean debug;

    private BoxDatabase(Context context, String name) {
        super(context, name, null, 1);
    }

    /** One instance per file name, so every caller of "box.db" shares it. */
    public static synchronized BoxDatabase open(Context context, String name) {
        BoxDatabase db = OPENED.get(name);
        if (db == null) {
            db = new BoxDatabase(context.getApplicationContext(), name);
            OPENED.put(name, db);
        }
        return db;
    }

    public void setDebugEnabled(boolean debug) {
        this.debug = debug;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Returns the row id (-1 on failure) and writes an AUTO_INCREMENT key back into the bean. */
    public synchronized long insert(Object bean) {
        Field key = keyField(bean.getClass());
        boolean auto = key != null && key.getAnnotation(PrimaryKey.class).value() == KeyType.AUTO_INCREMENT;
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(bean.getClass())) {
                if (!(auto && f.equals(key))) {
                    Object v = f.get(bean);
                    values.put(f.getName(), v == null ? null : toSql(v));
                }
            }
            long row = table(bean.getClass()).insert(tableName(bean.getClass()), null, values);
            if (row != -1 && auto) {
                if (key.getType() == int.class) key.setInt(bean, (int) row);
                else key.set(bean, row);
            }
            return row;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Rows whose column equals value. */
    public synchronized <T> List<T> query(Class<T> clazz, String column, Object value) {
        return query(clazz, column + "=?", new String[]{toSql(value)}, null);
    }

    /** Rows matching the selection (null: all), in the given order (null: none). */
    public synchronized <T> List<T> query(Class<T> clazz, String selection, String[] args, String orderBy) {
        List<T> list = new ArrayList<>();
        Cursor c = table(clazz).query(tableName(clazz), null, selection, args, null, null, orderBy);
        try {
            while (c.moveToNext()) {
                T bean = clazz.getDeclaredConstructor().newInstance();
                for (Field f : columns(clazz)) {
                    int i = c.getColumnIndex(f.getName());
                    if (i >= 0 && !c.isNull(i)) f.set(bean, read(c, i, f.getType()));
                }
                list.add(bean);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            c.close();
        }
        return list;
    }

    /** The number of rows of a bean class. */
    public synchronized int count(Object table) {
        return count((Class<?>) table, null, null);
    }

    /** The number of rows matching the selection (null: all), counted by the database. */
    public synchronized int count(Class<?> clazz, String selection, String[] args) {
        return (int) DatabaseUtils.queryNumEntries(table(clazz), tableName(clazz), selection, args);
    }

    /** Deletes the bean's row by its @PrimaryKey; true when a row went. */
    public synchronized boolean delete(Object bean) {
        Field key = keyField(bean.getClass());
        try {
            return key != null && table(bean.getClass()).delete(tableName(bean.getClass()),
                    key.getName() + "=?", new String[]{toSql(key.get(bean))}) > 0;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private SQLiteDatabase table(Class<?> clazz) {
        SQLiteDatabase db = getWritableDatabase();
        if (created.add(clazz)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(clazz)).append(" (");
            Field key = keyField(clazz);
            String sep = "";
            for (Field f : columns(clazz)) {
                sql.append(sep).append(f.getName()).append(' ').append(sqlType(f.getType()));
                if (f.equals(key)) {
                    sql.append(key.getAnnotation(PrimaryKey.class).value() == KeyType.AUTO_INCREMENT
                            ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
                }
                sep = ", ";
            }
            if (debug) Log.d("BoxDatabase", sql + ")");
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    private static String tableName(Class<?> clazz) {
        Table table = clazz.getAnnotation(Table.class);
        return table != null ? table.value() : clazz.getSimpleName();
    }

    private static Field keyField(Class<?> clazz) {
        for (Field f : columns(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        }
        return null;
    }

    private static List<Field> columns(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Field f : clazz.getDeclaredFields()) {
            int m = f.getModifiers();
            if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isAnnotationPresent(Ignore.class)
                    && sqlType(f.getType()) != null) {
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "TEXT";
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) return "REAL";
        if (t.isPrimitive() || t == Boolean.class || t == Long.class || t == Integer.class
                || t == Short.class || t == Byte.class) return "INTEGER";
        return null;
    }

    private static String toSql(Object v) {
        return v instanceof Boolean ? ((Boolean) v ? "1" : "0") : String.valueOf(v);
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) c.getInt(i);
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == double.class || t == Double.class) return c.getDouble(i);
        if (t == char.class || t == Character.class) return c.getString(i).charAt(0);
        return c.getString(i);
    }
}
