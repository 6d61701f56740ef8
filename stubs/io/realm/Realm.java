// Stand-in for the io.realm library: an in-memory Realm, opened by name with a mediator.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm extends BaseRealm {
    private final RealmProxyMediator mediator;
    private final Map<Class<? extends RealmModel>, OsObjectSchemaInfo> objectSchemas;

    private Realm(String name, RealmProxyMediator mediator, Map<Class<? extends RealmModel>, OsObjectSchemaInfo> objectSchemas,
                  OsSchemaInfo schemaInfo) {
        super(name, OsSharedRealm.getInstance(name), new RealmSchema(columnInfos(mediator, objectSchemas, schemaInfo)));
        this.mediator = mediator;
        this.objectSchemas = objectSchemas;
    }

    // The stand-in's entry point: Realms opened with the same name share their data.
    public static Realm open(String name, RealmProxyMediator mediator) {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> objectSchemas = mediator.getSchema();
        return new Realm(name, mediator, objectSchemas, new OsSchemaInfo(objectSchemas.values()));
    }

    private static Map<Class<? extends RealmModel>, ColumnInfo> columnInfos(RealmProxyMediator mediator,
            Map<Class<? extends RealmModel>, OsObjectSchemaInfo> objectSchemas, OsSchemaInfo schemaInfo) {
        Map<Class<? extends RealmModel>, ColumnInfo> infos = new HashMap<>();
        for (Class<? extends RealmModel> clazz : objectSchemas.keySet()) {
            infos.put(clazz, mediator.createColumnInfo(clazz, schemaInfo));
        }
        return infos;
    }

    public Table getTable(Class<? extends RealmModel> clazz) {
        OsObjectSchemaInfo objectSchema = objectSchemas.get(clazz);
        if (objectSchema == null) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema.");
        }
        return sharedRealm.getTable(objectSchema);
    }

    public <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue,
                                                         List<String> excludeFields) {
        Table table = getTable(clazz);
        long key = OsObject.createRowWithPrimaryKey(table, table.getPrimaryKeyColumn(), primaryKeyValue);
        return mediator.newInstance(clazz, this, table.getUncheckedRow(key), getSchema().getColumnInfo(clazz), acceptDefaultValue, excludeFields);
    }

    // Copies an unmanaged object in; an object whose id is already stored is refused.
    public <E extends RealmModel> E copyToRealm(E object) {
        // No null, thread or transaction check runs here; Realm's copyToRealm refuses a null
        // object and throws outside a write transaction.
        return mediator.copyOrUpdate(this, object, false, new IdentityHashMap<>(), EnumSet.noneOf(ImportFlag.class));
    }
}
