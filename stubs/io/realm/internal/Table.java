// Stand-in for the io.realm library: one class's rows in memory, keyed by object key.
package io.realm.internal;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class Table {
    // The native* statics reach a table through this registry, as the library reaches native memory.
    private static final Map<Long, Table> BY_PTR = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_PTR = new AtomicLong(1);

    private final OsSharedRealm sharedRealm;
    private final OsObjectSchemaInfo schema;
    private final long nativePtr = NEXT_PTR.getAndIncrement();
    private final Map<Long, Object[]> rows = new LinkedHashMap<>();
    private long nextKey;

    Table(OsSharedRealm sharedRealm, OsObjectSchemaInfo schema) {
        this.sharedRealm = sharedRealm;
        this.schema = schema;
        BY_PTR.put(nativePtr, this);
    }

    public String getName() {
        // Returns the class name itself; the library's getName gives the internal table name,
        // prefixed with class_.
        return schema.className;
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public long getPrimaryKeyColumn() {
        return schema.primaryKeyColumn;
    }

    public Row getUncheckedRow(long key) {
        return new Row(this, key);
    }

    public long findFirstNull(long column) {
        return findFirst(column, null);
    }

    public long findFirstString(long column, String value) {
        return findFirst(column, value);
    }

    // The isDefault flags are ignored: the stand-in keeps no default-value marks.
    public void setNull(long column, long key, boolean isDefault) {
        set(column, key, null);
    }

    public void setString(long column, long key, String value, boolean isDefault) {
        set(column, key, value);
    }

    public void setDouble(long column, long key, double value, boolean isDefault) {
        set(column, key, value);
    }

    public void setLong(long column, long key, long value, boolean isDefault) {
        set(column, key, value);
    }

    public static long nativeFindFirstNull(long nativePtr, long column) {
        return of(nativePtr).findFirstNull(column);
    }

    public static long nativeFindFirstString(long nativePtr, long column, String value) {
        return of(nativePtr).findFirstString(column, value);
    }

    public static void nativeSetNull(long nativePtr, long column, long key, boolean isDefault) {
        of(nativePtr).setNull(column, key, isDefault);
    }

    public static void nativeSetString(long nativePtr, long column, long key, String value, boolean isDefault) {
        of(nativePtr).setString(column, key, value, isDefault);
    }

    public static void nativeSetDouble(long nativePtr, long column, long key, double value, boolean isDefault) {
        of(nativePtr).setDouble(column, key, value, isDefault);
    }

    public static void nativeSetLong(long nativePtr, long column, long key, long value, boolean isDefault) {
        of(nativePtr).setLong(column, key, value, isDefault);
    }

    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new RealmException("Primary key value already exists: " + value + " .");
    }

    private static Table of(long nativePtr) {
        return BY_PTR.get(nativePtr);
    }

    private synchronized long findFirst(long column, Object value) {
        for (Map.Entry<Long, Object[]> row : rows.entrySet()) {
            if (Objects.equals(row.getValue()[(int) column], value)) {
                return row.getKey();
            }
        }
        return -1L;
    }

    // New rows hold null strings and 0 in the required number columns.
    synchronized long createRow(long primaryKeyColumn, Object primaryKeyValue) {
        if (findFirst(primaryKeyColumn, primaryKeyValue) != -1L) {
            throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        Object[] cells = new Object[schema.names.size()];
        for (int i = 0; i < cells.length; i++) {
            if (schema.required.get(i)) {
                cells[i] = schema.types.get(i) == RealmFieldType.DOUBLE ? (Object) 0d : (Object) 0L;
            }
        }
        cells[(int) primaryKeyColumn] = primaryKeyValue;
        long key = nextKey++;
        rows.put(key, cells);
        sharedRealm.changed();
        return key;
    }

    synchronized boolean has(long key) {
        return rows.containsKey(key);
    }

    synchronized Object get(long column, long key) {
        return cells(key)[(int) column];
    }

    /**
     * No write transaction is needed here; the library throws when a table is changed outside one.
     */
    private synchronized void set(long column, long key, Object value) {
        cells(key)[(int) column] = value;
        sharedRealm.changed();
    }

    private Object[] cells(long key) {
        Object[] cells = rows.get(key);
        if (cells == null) {
            throw new IllegalStateException("No row with object key " + key + " in '" + getName() + "'.");
        }
        return cells;
    }
}
