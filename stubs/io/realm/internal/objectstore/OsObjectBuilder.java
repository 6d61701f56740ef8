// Stand-in for the io.realm library: gathers a row's values, then creates or overwrites it.
package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.internal.OsObject;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class OsObjectBuilder {
    private final Table table;
    private final Map<Long, Object> values = new LinkedHashMap<>();

    public OsObjectBuilder(Table table, Set<ImportFlag> flags) {
        // The flags are dropped; in the library CHECK_SAME_VALUES_BEFORE_SET makes the builder
        // skip values already stored.
        this.table = table;
    }

    public void addString(long column, String value) {
        values.put(column, value);
    }

    public void addDouble(long column, double value) {
        values.put(column, value);
    }

    public void addInteger(long column, long value) {
        values.put(column, value);
    }

    // Refuses a primary key that is already stored.
    public Row createNewObject() {
        long pk = table.getPrimaryKeyColumn();
        long key = OsObject.createRowWithPrimaryKey(table, pk, values.get(pk));
        write(key);
        return table.getUncheckedRow(key);
    }

    // Overwrites the stored object with this primary key; a null string clears its column.
    public void updateExistingTopLevelObject() {
        long pk = table.getPrimaryKeyColumn();
        Object id = values.get(pk);
        long key = id == null ? table.findFirstNull(pk) : table.findFirstString(pk, (String) id);
        // Throws when no row matches; the library's update path creates the object instead.
        if (key == -1L) {
            throw new IllegalStateException("No object with primary key " + id + " to update.");
        }
        write(key);
    }

    private void write(long key) {
        for (Map.Entry<Long, Object> value : values.entrySet()) {
            long column = value.getKey();
            Object v = value.getValue();
            if (v == null) {
                table.setNull(column, key, false);
            } else if (v instanceof String) {
                table.setString(column, key, (String) v, false);
            } else if (v instanceof Double) {
                table.setDouble(column, key, (Double) v, false);
            } else {
                table.setLong(column, key, (Long) v, false);
            }
        }
    }
}
