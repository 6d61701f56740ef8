// Stand-in for the io.realm library: what the proxy reads from an open Realm.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Row;

import java.util.List;

public abstract class BaseRealm {

    // Filled by whoever constructs a proxy, read by its realm$injectObjectContext().
    public static final ThreadLocal<RealmObjectContext> objectContext =
        ThreadLocal.withInitial(RealmObjectContext::new);

    final long threadId = Thread.currentThread().getId();
    public final OsSharedRealm sharedRealm;
    private final String name;
    private final RealmSchema schema;

    BaseRealm(String name, OsSharedRealm sharedRealm, RealmSchema schema) {
        this.name = name;
        this.sharedRealm = sharedRealm;
        this.schema = schema;
    }

    // A Realm instance may only be used on the thread that opened it.
    public void checkIfValid() {
        // Only the thread is checked here; Realm's checkIfValid also throws when the Realm is
        // closed.
        if (Thread.currentThread().getId() != threadId) {
            throw new IllegalStateException("Realm '" + name + "' accessed from another thread.");
        }
    }

    public String getPath() {
        // Returns the name given to open, not the absolute file path that Realm's getPath returns.
        return name;
    }

    // Nothing freezes in the stand-in.
    public boolean isFrozen() {
        return false;
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public BaseRealm getRealm() {
            return realm;
        }

        public Row getRow() {
            return row;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public List<String> getExcludeFields() {
            return excludeFields;
        }

        public void clear() {
            set(null, null, null, false, null);
        }
    }
}
