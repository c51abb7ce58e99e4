/*
 * Stand-in for xUtils 2's DbUtils (not served by any registry): a SQLite database opened by name
 * and version, with the calls the chat database makes: an upgrade hook, a table made from an
 * annotated class, and plain SQL statements.
 */
package com.lidroid.xutils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class DbUtils {

    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    private final SQLiteDatabase database;
    private boolean allowTransaction;
    private boolean debug;

    private DbUtils(Context context, String dbName, int version, final DbUpgradeListener listener) {
        final DbUtils self = this;
        database = new SQLiteOpenHelper(context.getApplicationContext(), dbName, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                if (listener != null) {
                    listener.onUpgrade(self, oldVersion, newVersion);
                }
            }
        }.getWritableDatabase();
    }

    public static DbUtils create(Context context, String dbName, int dbVersion, DbUpgradeListener listener) {
        return new DbUtils(context, dbName, dbVersion, listener);
    }

    public DbUtils configAllowTransaction(boolean allowTransaction) {
        this.allowTransaction = allowTransaction;
        return this;
    }

    public DbUtils configDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /** Makes the class's table (its @Table name, else its simple name) unless it exists. */
    public void createTableIfNotExist(Class<?> entity) throws Exception {
        Table table = entity.getAnnotation(Table.class);
        String name = table != null && table.name().length() > 0 ? table.name() : entity.getSimpleName();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(name).append("\" (");
        boolean first = true;
        for (Class<?> c = entity; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isAnnotationPresent(Transient.class)) {
                    continue;
                }
                if (!first) {
                    sql.append(", ");
                }
                first = false;
                // Each column takes the field's own name here, while xUtils 2 lets a @Column
                // annotation give it another name.
                sql.append('"').append(f.getName()).append("\" ").append(columnType(f.getType()));
                if (f.isAnnotationPresent(Id.class)) {
                    // Only PRIMARY KEY is added here; xUtils 2 makes an integer id INTEGER PRIMARY
                    // KEY AUTOINCREMENT and, without an @Id, takes a field named id or _id as the
                    // key.
                    sql.append(" PRIMARY KEY");
                }
            }
        }
        execNonQuery(sql.append(')').toString());
    }

    public void execNonQuery(String sql) throws Exception {
        if (debug) {
            Log.d("DbUtils", sql);
        }
        if (allowTransaction) {
            database.beginTransaction();
            try {
                database.execSQL(sql);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } else {
            database.execSQL(sql);
        }
    }

    private static String columnType(Class<?> type) {
        if (type == int.class || type == long.class || type == short.class || type == byte.class
                || type == boolean.class || type == Integer.class || type == Long.class
                || type == Short.class || type == Byte.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == double.class || type == Float.class || type == Double.class) {
            return "REAL";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        // Every other type, java.util.Date included, becomes TEXT here, while xUtils 2 stores a
        // Date as INTEGER.
        return "TEXT";
    }
}
