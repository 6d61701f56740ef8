/*
 * Routes the Realm library's per-model calls for this module to the Campaign proxy class: schema,
 * column info, proxy construction and copyOrUpdate. Each method checks the class against Campaign
 * and throws a RealmException for any other class. newInstance fills the thread-local object
 * context before building the proxy, because the proxy reads its row and column info from that
 * context. It clears the context in a finally, so the next construction on the thread never sees
 * stale values.
 */
package io.realm;

import com.aldatix.models.Campaign;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Routes the library's per-class calls to the generated proxies. Campaign is the only model of
 * this module.
 */
class DefaultRealmModuleMediator extends RealmProxyMediator {

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getSchema() {
        // The map is immutable and has one entry, so the schema lists exactly Campaign.
        return Collections.<Class<? extends RealmModel>, OsObjectSchemaInfo>singletonMap(Campaign.class, com_aldatix_models_CampaignRealmProxy.getExpectedObjectSchemaInfo());
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        if (clazz.equals(Campaign.class)) {
            return com_aldatix_models_CampaignRealmProxy.createColumnInfo(schemaInfo);
        }
        throw missingProxy(clazz);
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, BaseRealm realm, Row row, ColumnInfo columnInfo,
                                                boolean acceptDefaultValue, List<String> excludeFields) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set(realm, row, columnInfo, acceptDefaultValue, excludeFields);
            if (clazz.equals(Campaign.class)) {
                return clazz.cast(new com_aldatix_models_CampaignRealmProxy());
            }
            // The throw still passes through the finally, so the context is cleared even for an
            // unknown class.
            throw missingProxy(clazz);
        } finally {
            objectContext.clear();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update,
                                                 Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A proxy's model class is its superclass.
        Class<E> clazz = (Class<E>) (object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass());
        // Because the resolved class is compared, both an unmanaged Campaign and a Campaign proxy
        // reach this branch.
        if (clazz.equals(Campaign.class)) {
            com_aldatix_models_CampaignRealmProxy.CampaignColumnInfo columnInfo = (com_aldatix_models_CampaignRealmProxy.CampaignColumnInfo) realm.getSchema().getColumnInfo(Campaign.class);
            return clazz.cast(com_aldatix_models_CampaignRealmProxy.copyOrUpdate(realm, columnInfo, (Campaign) object, update, cache, flags));
        }
        throw missingProxy(clazz);
    }

    private static RealmException missingProxy(Class<?> clazz) {
        // Uses Class.toString, giving messages such as "class com.example.Foo is not part of the
        // schema for this Realm."
        return new RealmException(clazz + " is not part of the schema for this Realm.");
    }
}
