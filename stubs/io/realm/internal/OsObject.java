// Stand-in for the io.realm library: creates rows keyed by primary key.
package io.realm.internal;

public final class OsObject {
    private OsObject() {
    }

    public static long createRowWithPrimaryKey(Table table, long primaryKeyColumn, Object primaryKeyValue) {
        return table.createRow(primaryKeyColumn, primaryKeyValue);
    }
}
