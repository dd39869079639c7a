// Stand-in for the afinal ORM's FinalDb (net.tsz.afinal; no registry serves it), on Android's SQLite.
// A class maps to the table named by @Table (else its name with '_' for '.'); its key is the @Id field
// (else a field "id" or "_id", else SQLite's rowid). Fields of String, number and boolean types are
// columns, other fields are not stored. A class's table is made when the class is first used.
package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FinalDb {
    // One open store per database file of a running application, shared by every create() for it.
    private static final Map<String, FinalDb> OPEN = new HashMap<>();
    private static final Map<Class<?>, Mapping> MAPPINGS = new HashMap<>();

    private final Context context;
    private final SQLiteDatabase db;
    private final boolean debug;
    private final Set<Class<?>> made = new HashSet<>();

    private FinalDb(Context context, final DaoConfig config) {
        this.context = context;
        debug = config.debug;
        db = new SQLiteOpenHelper(context, config.dbName, null, config.dbVersion) {
            @Override
            public void onCreate(SQLiteDatabase d) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase d, int oldVersion, int newVersion) {
                // With no listener an upgrade changes nothing here, unlike afinal, which drops all
                // its tables when no DbUpdateListener is set.
                if (config.listener != null) {
                    config.listener.onUpgrade(d, oldVersion, newVersion);
                }
            }
        }.getWritableDatabase();
    }

    public static synchronized FinalDb create(DaoConfig config) {
        Context context = config.context.getApplicationContext() != null ? config.context.getApplicationContext() : config.context;
        String path = context.getDatabasePath(config.dbName).getPath();
        FinalDb finalDb = OPEN.get(path);
        if (finalDb == null || finalDb.context != context) {
            finalDb = new FinalDb(context, config);
            OPEN.put(path, finalDb);
        }
        return finalDb;
    }

    public void save(Object entity) {
        Mapping m = table(entity.getClass());
        ContentValues values = new ContentValues();
        try {
            Object key = m.id == null ? null : m.id.get(entity);
            // An integer key left at 0 (or null) is given by SQLite and set back on the entity.
            boolean generated = m.numericId && (key == null || ((Number) key).longValue() == 0);
            for (int i = 0; i < m.fields.size(); i++) {
                if (!(generated && m.fields.get(i) == m.id)) {
                    put(values, '"' + m.columns.get(i) + '"', m.fields.get(i).get(entity));
                }
            }
            log("INSERT INTO " + m.table + " " + values);
            long row = db.insertOrThrow(m.table, null, values);
            if (generated) {
                Class<?> t = m.id.getType();
                m.id.set(entity, t == long.class || t == Long.class ? (Object) row : t == short.class || t == Short.class ? (Object) (short) row : (Object) (int) row);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void deleteAll(Class<?> clazz) {
        deleteByWhere(clazz, null);
    }

    public void deleteByWhere(Class<?> clazz, String where) {
        Mapping m = table(clazz);
        log("DELETE FROM " + m.table + (where == null ? "" : " WHERE " + where));
        db.delete(m.table, where, null);
    }

    public <T> List<T> findAll(Class<T> clazz) {
        return findAllByWhere(clazz, null);
    }

    public <T> List<T> findAllByWhere(Class<T> clazz, String where) {
        Mapping m = table(clazz);
        String sql = "SELECT * FROM " + m.table + (where == null ? "" : " WHERE " + where);
        log(sql);
        List<T> list = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(sql, null)) {
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T entity = constructor.newInstance();
                for (int i = 0; i < m.fields.size(); i++) {
                    Field f = m.fields.get(i);
                    int index = cursor.getColumnIndex(m.columns.get(i));
                    if (index >= 0 && !(cursor.isNull(index) && f.getType().isPrimitive())) {
                        f.set(entity, read(cursor, index, f.getType()));
                    }
                }
                list.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return list;
    }

    private void log(String sql) {
        if (debug) {
            Log.d("FinalDb", sql);
        }
    }

    // The mapping of the class, with its table made in this store on first use.
    private Mapping table(Class<?> clazz) {
        Mapping m;
        synchronized (MAPPINGS) {
            m = MAPPINGS.get(clazz);
            if (m == null) {
                m = new Mapping(clazz);
                MAPPINGS.put(clazz, m);
            }
        }
        synchronized (made) {
            if (made.add(clazz)) {
                StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(m.table).append(" (");
                for (int i = 0; i < m.fields.size(); i++) {
                    Class<?> t = m.fields.get(i).getType();
                    boolean real = t == float.class || t == Float.class || t == double.class || t == Double.class;
                    sql.append(i == 0 ? "" : ", ").append('"').append(m.columns.get(i)).append("\" ")
                            .append(t == String.class ? "TEXT" : real ? "REAL" : "INTEGER");
                    if (m.fields.get(i) == m.id) {
                        sql.append(m.numericId ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
                    }
                }
                log(sql.append(')').toString());
                db.execSQL(sql.toString());
            }
        }
        return m;
    }

    private static boolean stored(Class<?> t) {
        return t == String.class || t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == boolean.class || t == Boolean.class
                || t == float.class || t == Float.class || t == double.class || t == Double.class;
    }

    private static void put(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof Boolean) {
            values.put(key, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(key, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(key, ((Number) value).longValue());
        } else {
            values.put(key, value.toString());
        }
    }

    private static Object read(Cursor cursor, int index, Class<?> t) {
        if (cursor.isNull(index)) {
            return null;
        }
        if (t == String.class) {
            return cursor.getString(index);
        } else if (t == int.class || t == Integer.class) {
            return cursor.getInt(index);
        } else if (t == long.class || t == Long.class) {
            return cursor.getLong(index);
        } else if (t == short.class || t == Short.class) {
            return cursor.getShort(index);
        } else if (t == boolean.class || t == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (t == float.class || t == Float.class) {
            return cursor.getFloat(index);
        }
        return cursor.getDouble(index);
    }

    private static final class Mapping {
        final String table;
        final List<Field> fields = new ArrayList<>();
        final List<String> columns = new ArrayList<>();
        Field id;
        boolean numericId;

        Mapping(Class<?> clazz) {
            Table t = clazz.getAnnotation(Table.class);
            table = '"' + (t != null ? t.name() : clazz.getName().replace('.', '_')) + '"';
            Field named = null;
            for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers()) || !stored(f.getType())) {
                        continue;
                    }
                    f.setAccessible(true);
                    Id key = f.getAnnotation(Id.class);
                    if (key != null && id == null) {
                        id = f;
                        columns.add(key.column());
                    } else {
                        columns.add(f.getName());
                    }
                    fields.add(f);
                    if (named == null && (f.getName().equals("id") || f.getName().equals("_id"))) {
                        named = f;
                    }
                }
            }
            if (id == null) {
                id = named;
            }
            Class<?> k = id == null ? null : id.getType();
            numericId = k == int.class || k == Integer.class || k == long.class || k == Long.class || k == short.class || k == Short.class;
        }
    }

    /**
     * These fields start unset (null, 0, false), unlike afinal's DaoConfig, which starts with a
     * default name, version 1 and debug on; SQLiteOpenHelper rejects a version below 1, so
     * dbVersion must be set here.
     */
    public static class DaoConfig {
        private Context context;
        private String dbName;
        private boolean debug;
        private int dbVersion;
        private DbUpdateListener listener;

        public void setContext(Context context) {
            this.context = context;
        }

        public void setDbName(String dbName) {
            this.dbName = dbName;
        }

        public void setDebug(boolean debug) {
            this.debug = debug;
        }

        public void setDbVersion(int dbVersion) {
            this.dbVersion = dbVersion;
        }

        public void setDbUpdateListener(DbUpdateListener listener) {
            this.listener = listener;
        }
    }

    public interface DbUpdateListener {
        void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
    }
}
