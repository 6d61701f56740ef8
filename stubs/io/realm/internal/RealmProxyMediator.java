// Stand-in for the io.realm library: what a Realm needs from the app's generated mediator.
package io.realm.internal;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmModel;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Declares four abstract methods; the library's mediator has more, such as createDetachedCopy and
 * getModelClasses.
 */
public abstract class RealmProxyMediator {

    public abstract Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getSchema();

    public abstract ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo);

    public abstract <E extends RealmModel> E newInstance(Class<E> clazz, BaseRealm realm, Row row, ColumnInfo columnInfo,
                                                         boolean acceptDefaultValue, List<String> excludeFields);

    public abstract <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update,
                                                          Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags);
}
