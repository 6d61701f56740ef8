// Stand-in for the io.realm library: the in-memory database behind every Realm of one name.
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class OsSharedRealm {
    private static final Map<String, OsSharedRealm> BY_NAME = new ConcurrentHashMap<>();

    private final Map<String, Table> tables = new HashMap<>();
    private long version;

    private OsSharedRealm() {
    }

    public static OsSharedRealm getInstance(String name) {
        return BY_NAME.computeIfAbsent(name, n -> new OsSharedRealm());
    }

    public synchronized Table getTable(OsObjectSchemaInfo objectSchema) {
        return tables.computeIfAbsent(objectSchema.className, n -> new Table(this, objectSchema));
    }

    // Changes with every write. Realms of one name share it, as they share live data.
    public synchronized Long getVersionID() {
        // Returns a plain counter; the library's getVersionID returns a VersionID object.
        return version;
    }

    synchronized void changed() {
        version++;
    }
}
