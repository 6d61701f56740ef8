// Stand-in for the io.realm library: base of a proxy's column-key holder.
package io.realm.internal;

public abstract class ColumnInfo {

    // The count is only a sizing hint in the library; the stand-in needs no map.
    protected ColumnInfo(int columnCount) {
    }

    protected final long addColumnDetails(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        return objectSchemaInfo.columnKey(internalName);
    }

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
