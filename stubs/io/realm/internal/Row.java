// Stand-in for the io.realm library: one row of a table, by object key.
package io.realm.internal;

/**
 * A class here; in the library Row is an interface, implemented by UncheckedRow and others.
 */
public class Row {
    private final Table table;
    private final long key;

    Row(Table table, long key) {
        this.table = table;
        this.key = key;
    }

    public Table getTable() {
        return table;
    }

    public long getObjectKey() {
        return key;
    }

    public boolean isValid() {
        return table.has(key);
    }

    public String getString(long column) {
        return (String) table.get(column, key);
    }

    public double getDouble(long column) {
        return (Double) table.get(column, key);
    }

    public long getLong(long column) {
        return (Long) table.get(column, key);
    }

    public void setNull(long column) {
        table.setNull(column, key, false);
    }

    public void setString(long column, String value) {
        table.setString(column, key, value, false);
    }

    public void setDouble(long column, double value) {
        table.setDouble(column, key, value, false);
    }

    public void setLong(long column, long value) {
        table.setLong(column, key, value, false);
    }
}
