/*
 * Stand-in for the litesuits orm library (not served by any registry): a small working ORM on
 * Android's SQLite with only the members this app calls. Fields become columns (@Column names
 * them, @Ignore and static fields are skipped); booleans are stored as 0/1.
 */
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LiteOrm {
    private final SQLiteDatabase db;
    private final Set<Class<?>> created = new HashSet<>();

    private LiteOrm(Context context, String name) {
        db = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
    }

    public static LiteOrm newSingleInstance(Context context, String name) {
        return new LiteOrm(context, name);
    }

    public <T> ArrayList<T> query(QueryBuilder<T> builder) {
        return query(builder.table, builder.where, builder.args, builder.limit);
    }

    public <T> ArrayList<T> query(Class<T> claxx) {
        return query(claxx, null, new Object[0], null);
    }

    public <T> T queryById(String id, Class<T> claxx) {
        List<T> list = query(claxx, columnName(primaryKey(claxx)) + "=?", new Object[]{id}, "0,1");
        return list.isEmpty() ? null : list.get(0);
    }

    public long save(Object entity) {
        table(entity.getClass());
        return db.insertWithOnConflict(tableName(entity.getClass()), null, values(entity),
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public int update(Object entity) {
        Field key = primaryKey(entity.getClass());
        return db.update(table(entity.getClass()), values(entity), columnName(key) + "=?",
                new String[]{String.valueOf(sqlValue(read(key, entity)))});
    }

    /**
     * The algorithm is ignored here, while litesuits puts it into the UPDATE statement as its
     * conflict clause.
     */
    public int update(WhereBuilder where, ColumnsValue columnsValue, ConflictAlgorithm algorithm) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnsValue.columns.length; i++) {
            put(values, columnsValue.columns[i], columnsValue.values[i]);
        }
        return db.update(table(where.table), values, where.where, strings(where.args));
    }

    public int delete(Object entity) {
        Field key = primaryKey(entity.getClass());
        return db.delete(table(entity.getClass()), columnName(key) + "=?",
                new String[]{String.valueOf(sqlValue(read(key, entity)))});
    }

    private <T> ArrayList<T> query(Class<T> claxx, String where, Object[] args, String limit) {
        ArrayList<T> list = new ArrayList<>();
        Cursor cursor = db.query(table(claxx), null, where, strings(args), null, null, null, limit);
        try {
            while (cursor.moveToNext()) {
                T entity = claxx.newInstance();
                for (Field field : fields(claxx)) {
                    int index = cursor.getColumnIndex(columnName(field));
                    if (index < 0 || cursor.isNull(index)) {
                        continue;
                    }
                    // Fields of any other type are left at their default when read back, though
                    // put stores them as text; litesuits also maps types such as byte arrays and
                    // dates.
                    Class<?> type = field.getType();
                    if (type == String.class) {
                        field.set(entity, cursor.getString(index));
                    } else if (type == int.class || type == Integer.class) {
                        field.set(entity, cursor.getInt(index));
                    } else if (type == long.class || type == Long.class) {
                        field.set(entity, cursor.getLong(index));
                    } else if (type == boolean.class || type == Boolean.class) {
                        field.set(entity, cursor.getInt(index) != 0);
                    } else if (type == double.class || type == Double.class) {
                        field.set(entity, cursor.getDouble(index));
                    } else if (type == float.class || type == Float.class) {
                        field.set(entity, cursor.getFloat(index));
                    }
                }
                list.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    private String table(Class<?> claxx) {
        String name = tableName(claxx);
        // Each class gets CREATE TABLE IF NOT EXISTS once per instance, so a field added later
        // gets no column in an existing table, whereas litesuits adds new columns to it.
        if (created.add(claxx)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name + " (");
            for (Field field : fields(claxx)) {
                Class<?> type = field.getType();
                String sqlType = type == String.class ? "TEXT"
                        : type == double.class || type == float.class || type == Double.class || type == Float.class
                        ? "REAL" : "INTEGER";
                sql.append(columnName(field)).append(' ').append(sqlType);
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    sql.append(" PRIMARY KEY");
                }
                sql.append(',');
            }
            sql.setCharAt(sql.length() - 1, ')');
            db.execSQL(sql.toString());
        }
        return name;
    }

    private static String tableName(Class<?> claxx) {
        Table table = claxx.getAnnotation(Table.class);
        return table == null ? claxx.getSimpleName() : table.value();
    }

    private static List<Field> fields(Class<?> claxx) {
        List<Field> fields = new ArrayList<>();
        for (Field field : claxx.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isAnnotationPresent(Ignore.class)
                    || field.isSynthetic()) {
                continue;
            }
            field.setAccessible(true);
            fields.add(field);
        }
        return fields;
    }

    private static Field primaryKey(Class<?> claxx) {
        for (Field field : fields(claxx)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        throw new IllegalArgumentException(claxx.getName() + " has no @PrimaryKey");
    }

    private static String columnName(Field field) {
        Column column = field.getAnnotation(Column.class);
        return column == null ? field.getName() : column.value();
    }

    private static Object read(Field field, Object entity) {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static ContentValues values(Object entity) {
        ContentValues values = new ContentValues();
        for (Field field : fields(entity.getClass())) {
            put(values, columnName(field), read(field, entity));
        }
        return values;
    }

    private static Object sqlValue(Object value) {
        return value instanceof Boolean ? ((Boolean) value ? 1 : 0) : value;
    }

    private static void put(ContentValues values, String column, Object value) {
        value = sqlValue(value);
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Integer) {
            values.put(column, (Integer) value);
        } else if (value instanceof Long) {
            values.put(column, (Long) value);
        } else if (value instanceof Number) {
            values.put(column, ((Number) value).doubleValue());
        } else {
            values.put(column, value.toString());
        }
    }

    private static String[] strings(Object[] args) {
        if (args == null || args.length == 0) {
            return null;
        }
        String[] strings = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            strings[i] = String.valueOf(sqlValue(args[i]));
        }
        return strings;
    }
}
