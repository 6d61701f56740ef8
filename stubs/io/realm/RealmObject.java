// Stand-in for the io.realm library: base class of models, answering validity and frozenness.
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

/**
 * Only static checks exist here; Realm's RealmObject also has instance methods such as isValid().
 */
public abstract class RealmObject implements RealmModel {

    // An unmanaged object is always valid; a managed one while its row exists.
    public static boolean isValid(RealmModel object) {
        if (!(object instanceof RealmObjectProxy)) {
            return true;
        }
        Row row = ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm();
        return row != null && row.isValid();
    }

    public static boolean isFrozen(RealmModel object) {
        if (!(object instanceof RealmObjectProxy)) {
            return false;
        }
        BaseRealm realm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
        return realm != null && realm.isFrozen();
    }
}
