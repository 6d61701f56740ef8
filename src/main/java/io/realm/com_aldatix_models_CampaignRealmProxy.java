/*
 * Stores Campaign objects in a Realm database through a subclass whose accessors read and write a
 * table row instead of Java fields. CampaignColumnInfo looks up each column key once, by name, and
 * every accessor hands its key to the proxy's Row. A proxy takes its Realm, row and column info
 * from the thread-local BaseRealm.objectContext, so every path that builds one fills that context
 * just before construction and clears it afterwards. Static helpers bring data in from JSON,
 * through copyOrUpdate with copy or update, or by native insert and insertOrUpdate.
 * createDetachedCopy copies a managed object back out.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.aldatix.models.Campaign;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * As a Campaign subclass, a managed object can be returned wherever a Campaign is expected, as
 * every factory method here does.
 */
public class com_aldatix_models_CampaignRealmProxy extends Campaign
    implements RealmObjectProxy, com_aldatix_models_CampaignRealmProxyInterface {

    /**
     * Holds the Campaign table's column keys, one per persisted field, each looked up by name in
     * the schema. The 12 passed to super must equal the number of columns added here and in
     * createExpectedObjectSchemaInfo().
     */
    static final class CampaignColumnInfo extends ColumnInfo {
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long m;
        long n;
        long o;
        long p;

        /**
         * The two name arguments to addColumnDetails are the same for every column here.
         */
        CampaignColumnInfo(OsSchemaInfo schemaInfo) {
            super(12);
            // The entry is looked up by the class name "Campaign", the same name
            // createExpectedObjectSchemaInfo gives the schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Campaign");
            // e receives the key of id. The import and insert helpers below read it as
            // pkColumnIndex for their primary-key lookups.
            this.e = addColumnDetails("id", "id", objectSchemaInfo);
            this.f = addColumnDetails("unitOfMeasureCode", "unitOfMeasureCode", objectSchemaInfo);
            this.g = addColumnDetails("salesPrice", "salesPrice", objectSchemaInfo);
            this.h = addColumnDetails("campaignPrice", "campaignPrice", objectSchemaInfo);
            this.i = addColumnDetails("discountPercentage", "discountPercentage", objectSchemaInfo);
            this.j = addColumnDetails("comment", "comment", objectSchemaInfo);
            this.k = addColumnDetails("startingDate", "startingDate", objectSchemaInfo);
            this.l = addColumnDetails("endingDate", "endingDate", objectSchemaInfo);
            this.m = addColumnDetails("itemId", "itemId", objectSchemaInfo);
            this.n = addColumnDetails("code", "code", objectSchemaInfo);
            this.o = addColumnDetails("type", "type", objectSchemaInfo);
            this.p = addColumnDetails("minimumQuantity", "minimumQuantity", objectSchemaInfo);
        }

        /**
         * Copies every column key from src to dst. A new column needs a line here too, or dst
         * keeps its old key for that column.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both casts assume CampaignColumnInfo, so any other ColumnInfo subtype throws
            // ClassCastException here.
            final CampaignColumnInfo srcInfo = (CampaignColumnInfo) src;
            final CampaignColumnInfo dstInfo = (CampaignColumnInfo) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.k = srcInfo.k;
            dstInfo.l = srcInfo.l;
            dstInfo.m = srcInfo.m;
            dstInfo.n = srcInfo.n;
            dstInfo.o = srcInfo.o;
            dstInfo.p = srcInfo.p;
        }
    }

    /**
     * Set once in realm$injectObjectContext and read by every accessor to pick its column.
     */
    private CampaignColumnInfo columnInfo;
    /**
     * Holds the Realm and Row that every getter and setter goes through.
     */
    private ProxyState<Campaign> proxyState;

    /**
     * The body needs proxyState to be set already, so realm$injectObjectContext must run during
     * superclass construction, or this line throws NullPointerException. Marking construction
     * finished moves the setters from their construction branch to the managed branch.
     */
    com_aldatix_models_CampaignRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs once per proxy: after proxyState is set, later calls return at once. It copies the
     * Realm, row, column info, default-acceptance flag and excluded fields from the thread-local
     * context, which the factory methods fill before constructing.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // Reads the context filled by newProxyInstance, copyOrUpdate,
        // createOrUpdateUsingJsonObject or the mediator's newInstance, just before they call the
        // constructor.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (CampaignColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<Campaign>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.e);
    }

    @Override
    public void realmSet$id(String value) {
        // Unlike the other setters, this one never looks at acceptDefaultValue. The id has already
        // been given to the row when it was made, through createObjectInternal or
        // OsObject.createRowWithPrimaryKey.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        proxyState.getRealm$realm().checkIfValid();
        // Any write after construction throws, even one with the current value. checkIfValid runs
        // first, so a Realm that is no longer valid reports that problem instead.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$unitOfMeasureCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.f);
    }

    @Override
    public void realmSet$unitOfMeasureCode(String value) {
        if (proxyState.isUnderConstruction()) {
            // While the proxy is being built, values coming from field initializers are written
            // only when the context accepts defaults. Otherwise they are dropped and the row keeps
            // what it holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The construction path writes through the table by object key and passes true as the
            // final argument. The managed path below goes through the row after checkIfValid().
            final Row row = proxyState.getRow$realm();
            // A null value needs its own branch, because the string write takes an actual value.
            if (value == null) {
                row.getTable().setNull(columnInfo.f, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.f, row.getObjectKey(), value, true);
            return;
        }
        // Outside construction, the validity check runs before the row is touched, so if it fails
        // the column is not changed.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // A null clears the column. unitOfMeasureCode's last schema flag is false, unlike the
            // number columns, so storing null is allowed.
            proxyState.getRow$realm().setNull(columnInfo.f);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.f, value);
    }

    /**
     * A double column has no null state, so the value comes straight from getDouble with no null
     * handling.
     */
    @Override
    public double realmGet$salesPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.g);
    }

    @Override
    public void realmSet$salesPrice(double value) {
        // A primitive double cannot be null, so both branches write straight through setDouble
        // with no setNull case.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.g, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // The managed write goes through the row, not the table, and uses the same column key, g,
        // as the construction write.
        proxyState.getRow$realm().setDouble(columnInfo.g, value);
    }

    @Override
    public double realmGet$campaignPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.h);
    }

    @Override
    public void realmSet$campaignPrice(double value) {
        if (proxyState.isUnderConstruction()) {
            // With defaults refused, an initializer value such as 0.0 never replaces the price the
            // row already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.h, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Any double is stored as given, including negative values. No range check happens on
        // either path.
        proxyState.getRow$realm().setDouble(columnInfo.h, value);
    }

    @Override
    public int realmGet$discountPercentage() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is read as a long and narrowed to int. A stored 4294967303 (2^32 + 7) comes
        // back as 7.
        return (int) proxyState.getRow$realm().getLong(columnInfo.i);
    }

    @Override
    public void realmSet$discountPercentage(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The int is widened to long on write, so every int value survives a round trip.
            row.getTable().setLong(columnInfo.i, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // The managed write widens the same way, so setting -1 stores -1 and reads back as -1.
        proxyState.getRow$realm().setLong(columnInfo.i, value);
    }

    @Override
    public String realmGet$comment() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.j);
    }

    @Override
    public void realmSet$comment(String value) {
        if (proxyState.isUnderConstruction()) {
            // When the context refuses defaults, an initializer value such as an empty string
            // never reaches the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.j, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.j, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Writing null after construction clears a stored comment, so an imported null wipes the
        // old text on update.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.j);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.j, value);
    }

    @Override
    public String realmGet$startingDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.k);
    }

    @Override
    public void realmSet$startingDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.k, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.k, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.k);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.k, value);
    }

    @Override
    public String realmGet$endingDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.l);
    }

    @Override
    public void realmSet$endingDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.l, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.l, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.l);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.l, value);
    }

    @Override
    public String realmGet$itemId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.m);
    }

    @Override
    public void realmSet$itemId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.m, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.m, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.m);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.m, value);
    }

    @Override
    public String realmGet$code() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.n);
    }

    @Override
    public void realmSet$code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.n, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.n, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.n);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.n, value);
    }

    @Override
    public int realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        // Narrowed from long just like discountPercentage. Only values within int range come back
        // unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.o);
    }

    @Override
    public void realmSet$type(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The int is widened to a long on write, just as discountPercentage is.
            row.getTable().setLong(columnInfo.o, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Any int is accepted. No range or value check happens on this column.
        proxyState.getRow$realm().setLong(columnInfo.o, value);
    }

    @Override
    public double realmGet$minimumQuantity() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.p);
    }

    @Override
    public void realmSet$minimumQuantity(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.p, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Outside construction, every double write needs a valid Realm, just as the price setters
        // do.
        proxyState.getRow$realm().setDouble(columnInfo.p, value);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The mediator's getSchema hands out this value for Campaign.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new CampaignColumnInfo, with fresh key lookups against the given schema.
     */
    public static CampaignColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CampaignColumnInfo(schemaInfo);
    }

    /**
     * Built once, when the class loads. getExpectedObjectSchemaInfo() returns this single instance
     * every time.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Declares the 12 persisted properties. The first flag after the type is true only for id. The
     * last flag is true only for the double and int columns, whose JSON null the importers reject.
     * Property names must match the names looked up in CampaignColumnInfo's constructor.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 12 must equal the number of addPersistedProperty calls below and
        // CampaignColumnInfo's super(12).
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("",
                "Campaign", false, 12, 0);
        // CampaignColumnInfo finds keys by name, so reordering these lines does not change which
        // key a field uses.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "unitOfMeasureCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "salesPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "campaignPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "discountPercentage", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "comment", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "startingDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "endingDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "itemId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "type", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "minimumQuantity", RealmFieldType.DOUBLE, false, false, true);
        return builder.build();
    }

    @Override
    public String toString() {
        // Checked first, so no getter runs on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like Campaign =
        // proxy[{id:A1},{unitOfMeasureCode:null},{salesPrice:9.5},...], with one brace pair per
        // field in schema order.
        StringBuilder stringBuilder = new StringBuilder("Campaign = proxy[");
        stringBuilder.append("{id:");
        // A null string prints as "null". Numbers print as stored.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unitOfMeasureCode:");
        stringBuilder.append(realmGet$unitOfMeasureCode() != null ? realmGet$unitOfMeasureCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{salesPrice:");
        // append(double) uses Double.toString, so a price of 10 prints as 10.0.
        stringBuilder.append(realmGet$salesPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{campaignPrice:");
        stringBuilder.append(realmGet$campaignPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discountPercentage:");
        stringBuilder.append(realmGet$discountPercentage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comment:");
        stringBuilder.append(realmGet$comment() != null ? realmGet$comment() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startingDate:");
        stringBuilder.append(realmGet$startingDate() != null ? realmGet$startingDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endingDate:");
        stringBuilder.append(realmGet$endingDate() != null ? realmGet$endingDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemId:");
        stringBuilder.append(realmGet$itemId() != null ? realmGet$itemId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minimumQuantity:");
        stringBuilder.append(realmGet$minimumQuantity());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Matches equals: the hash is built only from the Realm's getPath(), the table's getName() and
     * the object key, using the 17/31 scheme. Field values play no part, so editing a field never
     * changes the hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        // A null path or table name adds 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit object key into an int by xoring its two halves. Key 0x100000005
        // becomes 0x100000004, which casts to 4. A key below 2^32 is used unchanged.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when their Realms agree on getPath() and isFrozen(), share the
     * same version, and the table name and object key also match. The same row seen at two
     * different versions is not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        Class clazz = o.getClass();
        // The classes must match exactly, so an unmanaged Campaign never equals a proxy, even when
        // every field value is the same.
        if (this.getClass() != clazz) return false;

        com_aldatix_models_CampaignRealmProxy aCampaign = (com_aldatix_models_CampaignRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aCampaign.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // This comparison handles null: two null paths count as equal, and one null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // A proxy read at another version of the same file is treated as a different object.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCampaign.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared only after path, frozen state, version and table all agree, so
        // matching keys from different tables never count as equal.
        return proxyState.getRow$realm().getObjectKey() == aCampaign.proxyState.getRow$realm().getObjectKey();
    }

    /**
     * Imports one Campaign from a JSONObject. With update set, an existing row with the same id is
     * changed in place. Otherwise a new row is created, keyed by the id in the JSON, and the
     * remaining fields are then set through the proxy's setters.
     */
    public static Campaign createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The list is empty, so no field is left out when a new row is created below.
        final List<String> excludeFields = Collections.emptyList();
        Campaign obj = null;
        if (update) {
            Table table = realm.getTable(Campaign.class);
            // The primary-key column comes from the Realm's own schema, since no column info is
            // passed in.
            long pkColumnIndex = ((CampaignColumnInfo) realm.getSchema().getColumnInfo(Campaign.class)).e;
            long rowIndex;
            // With org.json, isNull is true both for a missing key and for an explicit null. On
            // update, JSON without an id therefore looks up the row whose id is null.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            // -1 is the result the find calls give when no row matches, and it sends the call on
            // to the create branch.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The finally clears the thread-local context even if construction throws.
                    // This keeps the row from being picked up by the next proxy built on this
                    // thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Campaign.class), false, Collections.<String> emptyList());
                    // The default-value flag was set false above, so field initializers that run
                    // during construction leave the stored row untouched.
                    obj = new com_aldatix_models_CampaignRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached both when update is false and when no row matched the id.
        if (obj == null) {
            // Creating a new row needs the id key to be present. JSON that lacks id, and whose
            // null-id lookup found nothing, fails here.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                // A JSON null id is passed on as a Java null key, not as the text "null".
                obj = (com_aldatix_models_CampaignRealmProxy) realm.createObjectInternal(Campaign.class, null, true, excludeFields);
            } else {
                obj = (com_aldatix_models_CampaignRealmProxy) realm.createObjectInternal(Campaign.class, json.getString("id"), true, excludeFields);
            }
        }
        // A key absent from the JSON leaves its field untouched, so on update the stored value
        // stays. An explicit null clears a string column and throws for a number column.
        if (json.has("unitOfMeasureCode")) {
            if (json.isNull("unitOfMeasureCode")) {
                obj.realmSet$unitOfMeasureCode(null);
            } else {
                obj.realmSet$unitOfMeasureCode(json.getString("unitOfMeasureCode"));
            }
        }
        // salesPrice is a required column, so a JSON null is rejected instead of stored. The same
        // rule holds for every double and int field below.
        if (json.has("salesPrice")) {
            if (json.isNull("salesPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'salesPrice' to null.");
            } else {
                obj.realmSet$salesPrice(json.getDouble("salesPrice"));
            }
        }
        if (json.has("campaignPrice")) {
            // Fields handled before a thrown exception have already been written to the row.
            if (json.isNull("campaignPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'campaignPrice' to null.");
            } else {
                obj.realmSet$campaignPrice(json.getDouble("campaignPrice"));
            }
        }
        if (json.has("discountPercentage")) {
            if (json.isNull("discountPercentage")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'discountPercentage' to null.");
            } else {
                // The JSON number is converted to an int with getInt before it is stored.
                obj.realmSet$discountPercentage(json.getInt("discountPercentage"));
            }
        }
        if (json.has("comment")) {
            if (json.isNull("comment")) {
                // On an updated row, the null is written through the managed setter, so the stored
                // comment is cleared.
                obj.realmSet$comment(null);
            } else {
                obj.realmSet$comment(json.getString("comment"));
            }
        }
        if (json.has("startingDate")) {
            if (json.isNull("startingDate")) {
                obj.realmSet$startingDate(null);
            } else {
                obj.realmSet$startingDate(json.getString("startingDate"));
            }
        }
        if (json.has("endingDate")) {
            if (json.isNull("endingDate")) {
                obj.realmSet$endingDate(null);
            } else {
                obj.realmSet$endingDate(json.getString("endingDate"));
            }
        }
        if (json.has("itemId")) {
            if (json.isNull("itemId")) {
                obj.realmSet$itemId(null);
            } else {
                obj.realmSet$itemId(json.getString("itemId"));
            }
        }
        if (json.has("code")) {
            if (json.isNull("code")) {
                obj.realmSet$code(null);
            } else {
                obj.realmSet$code(json.getString("code"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                obj.realmSet$type(json.getInt("type"));
            }
        }
        if (json.has("minimumQuantity")) {
            if (json.isNull("minimumQuantity")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'minimumQuantity' to null.");
            } else {
                obj.realmSet$minimumQuantity(json.getDouble("minimumQuantity"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged Campaign, then hands it to the Realm through
     * copyToRealm. Unknown keys are skipped, and fields that appear more than once take their last
     * value.
     */
    @TargetApi(11)
    public static Campaign createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A new unmanaged Campaign collects the values. No Realm call is made until copyToRealm at
        // the end.
        Campaign obj = new Campaign();
        // The reader must sit at the start of an object, or beginObject throws. endObject below
        // leaves it just past this object.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$id(null);
                } else {
                    // nextString also accepts a number token and returns its text, so an id of 42
                    // becomes "42".
                    obj.realmSet$id(reader.nextString());
                }
                // Set even for an explicit null id, so a null counts as present. Only a missing
                // key fails the check below.
                jsonHasPrimaryKey = true;
            } else if (name.equals("unitOfMeasureCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$unitOfMeasureCode(null);
                } else {
                    obj.realmSet$unitOfMeasureCode(reader.nextString());
                }
            } else if (name.equals("salesPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before throwing, which leaves the reader
                    // positioned past the value.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'salesPrice' to null.");
                } else {
                    // nextDouble also parses a numeric string, so "9.5" in quotes still gives 9.5.
                    obj.realmSet$salesPrice(reader.nextDouble());
                }
            } else if (name.equals("campaignPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'campaignPrice' to null.");
                } else {
                    obj.realmSet$campaignPrice(reader.nextDouble());
                }
            } else if (name.equals("discountPercentage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'discountPercentage' to null.");
                } else {
                    // nextInt throws NumberFormatException for a value such as 12.5 that is not a
                    // whole int.
                    obj.realmSet$discountPercentage(reader.nextInt());
                }
            } else if (name.equals("comment")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$comment(null);
                } else {
                    obj.realmSet$comment(reader.nextString());
                }
            } else if (name.equals("startingDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$startingDate(null);
                } else {
                    obj.realmSet$startingDate(reader.nextString());
                }
            } else if (name.equals("endingDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$endingDate(null);
                } else {
                    obj.realmSet$endingDate(reader.nextString());
                }
            } else if (name.equals("itemId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$itemId(null);
                } else {
                    obj.realmSet$itemId(reader.nextString());
                }
            } else if (name.equals("code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$code(null);
                } else {
                    obj.realmSet$code(reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                } else {
                    obj.realmSet$type(reader.nextInt());
                }
            } else if (name.equals("minimumQuantity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'minimumQuantity' to null.");
                } else {
                    obj.realmSet$minimumQuantity(reader.nextDouble());
                }
            } else {
                // The whole value is skipped, nested objects included, which keeps the reader on
                // the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read. A missing id is reported after every
        // other field has been parsed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Only a fully read object with an id reaches copyToRealm, so a rejected object adds
        // nothing to the Realm.
        return realm.copyToRealm(obj);
    }

    /**
     * Copies a Campaign that is unmanaged or from another Realm into realm. With update set and a
     * row already holding its id, that row is overwritten instead.
     */
    public static Campaign copyOrUpdate(Realm realm, CampaignColumnInfo columnInfo, Campaign object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Unmanaged objects skip this block and go straight to the cache check and copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
            // A proxy with no Realm falls through and is treated like an unmanaged object.
            if (otherRealm != null) {
                // The thread check comes before the path check. An object from another thread
                // therefore fails even when it lives in this same Realm file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // A live object already in this Realm is returned as it is, with nothing copied.
                // Frozen objects always take the copy path.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache makes each source object map to exactly one managed object, even when it is
        // reached more than once in the same copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Campaign) cachedRealmObject;
        }

        Campaign realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Campaign.class);
            long pkColumnIndex = columnInfo.e;
            // The id is read through the getter, so a proxy from another Realm is read from its
            // own row.
            String value = object.realmGet$id();
            long rowIndex;
            if (value == null) {
                // A null id matches the row whose id is null, if there is one, just as the JSON
                // import does.
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // No row has this id, so the call falls back to a plain create. copy still receives the
            // caller's update flag.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // With the default-value flag false, constructing the proxy does not write
                    // into the row that update is about to fill.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_aldatix_models_CampaignRealmProxy();
                    // Cached before update fills the columns, so a repeat lookup of this source
                    // object returns this proxy instead of making another.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // An existing row is overwritten in place by update. Otherwise copy builds a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row with all of newObject's column values in one builder and returns a proxy
     * over it. A source object already in the cache gets its earlier copy back.
     */
    public static Campaign copy(Realm realm, CampaignColumnInfo columnInfo, Campaign newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Campaign) cachedRealmObject;
        }

        // Campaign has no reference fields, so these calls fill the complete row.
        final OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(Campaign.class), flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.e, newObject.realmGet$id());
        builder.addString(columnInfo.f, newObject.realmGet$unitOfMeasureCode());
        builder.addDouble(columnInfo.g, newObject.realmGet$salesPrice());
        builder.addDouble(columnInfo.h, newObject.realmGet$campaignPrice());
        builder.addInteger(columnInfo.i, newObject.realmGet$discountPercentage());
        builder.addString(columnInfo.j, newObject.realmGet$comment());
        builder.addString(columnInfo.k, newObject.realmGet$startingDate());
        builder.addString(columnInfo.l, newObject.realmGet$endingDate());
        builder.addString(columnInfo.m, newObject.realmGet$itemId());
        builder.addString(columnInfo.n, newObject.realmGet$code());
        builder.addInteger(columnInfo.o, newObject.realmGet$type());
        builder.addDouble(columnInfo.p, newObject.realmGet$minimumQuantity());

        // newProxyInstance wraps the new row, so the returned object reads and writes the
        // database.
        com_aldatix_models_CampaignRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached after creation so later references to the same source object resolve to this
        // copy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    static com_aldatix_models_CampaignRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The proxy reads its Realm, row and column info from this thread-local context in
        // realm$injectObjectContext. The context must therefore be set before construction and
        // cleared afterwards.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Campaign.class), false, Collections.<String> emptyList());
        com_aldatix_models_CampaignRealmProxy proxyObject = new com_aldatix_models_CampaignRealmProxy();
        objectContext.clear();
        return proxyObject;
    }

    /**
     * Writes one object with insert semantics through native table calls, creating no proxy, and
     * returns its object key. A live, unfrozen object of this Realm is not written; its current
     * key is returned.
     */
    public static long insert(Realm realm, Campaign object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        // Works on the native table handle directly, bypassing the proxy setters and their
        // validity checks.
        Table table = realm.getTable(Campaign.class);
        long tableNativePtr = table.getNativePtr();
        CampaignColumnInfo columnInfo = (CampaignColumnInfo) realm.getSchema().getColumnInfo(Campaign.class);
        long pkColumnIndex = columnInfo.e;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            // The new row gets its id when it is created. Every other column is then written
            // separately below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // Insert semantics: an id already in the table goes to
            // throwDuplicatePrimaryKeyException and is never overwritten.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the column writes, so the key is already in the cache if a later write
        // throws.
        cache.put(object, rowIndex);
        // The row was created just above, so a null string is not written. The column keeps
        // whatever the new row was created with.
        String realmGet$unitOfMeasureCode = object.realmGet$unitOfMeasureCode();
        if (realmGet$unitOfMeasureCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$unitOfMeasureCode, false);
        }
        // Doubles and ints have no null branch and are always written, since primitives always
        // carry a value.
        Table.nativeSetDouble(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$salesPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$campaignPrice(), false);
        // The int is widened to a long for the native write, as in the setters.
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$discountPercentage(), false);
        String realmGet$comment = object.realmGet$comment();
        if (realmGet$comment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$comment, false);
        }
        String realmGet$startingDate = object.realmGet$startingDate();
        if (realmGet$startingDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$startingDate, false);
        }
        String realmGet$endingDate = object.realmGet$endingDate();
        if (realmGet$endingDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$endingDate, false);
        }
        String realmGet$itemId = object.realmGet$itemId();
        if (realmGet$itemId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$itemId, false);
        }
        String realmGet$code = object.realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$code, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$type(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.p, rowIndex, object.realmGet$minimumQuantity(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert. Objects already in the cache, including repeats from the iterator, are
     * skipped, so each is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // The table, its pointer and the column info are fetched once for the whole batch, not
        // once per object.
        Table table = realm.getTable(Campaign.class);
        long tableNativePtr = table.getNativePtr();
        CampaignColumnInfo columnInfo = (CampaignColumnInfo) realm.getSchema().getColumnInfo(Campaign.class);
        long pkColumnIndex = columnInfo.e;
        Campaign object = null;
        while (objects.hasNext()) {
            // The cast assumes every element is a Campaign, so any other model throws
            // ClassCastException.
            object = (Campaign) objects.next();
            // containsKey relies on equals and hashCode, so for proxies this means the same Realm
            // path, version, table and object key.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A live object of this Realm is only recorded under its existing key. Its row
                    // is not rewritten.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = object.realmGet$id();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                // A duplicate id stops the loop here, after the earlier objects in the batch have
                // already been written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$unitOfMeasureCode = object.realmGet$unitOfMeasureCode();
            if (realmGet$unitOfMeasureCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$unitOfMeasureCode, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$salesPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$campaignPrice(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$discountPercentage(), false);
            String realmGet$comment = object.realmGet$comment();
            if (realmGet$comment != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$comment, false);
            }
            String realmGet$startingDate = object.realmGet$startingDate();
            if (realmGet$startingDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$startingDate, false);
            }
            String realmGet$endingDate = object.realmGet$endingDate();
            if (realmGet$endingDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$endingDate, false);
            }
            String realmGet$itemId = object.realmGet$itemId();
            if (realmGet$itemId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$itemId, false);
            }
            String realmGet$code = object.realmGet$code();
            if (realmGet$code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$code, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$type(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.p, rowIndex, object.realmGet$minimumQuantity(), false);
        }
    }

    /**
     * Writes one object with insert-or-update semantics and returns its object key. A live,
     * unfrozen object of this Realm is not written; its key is returned.
     */
    public static long insertOrUpdate(Realm realm, Campaign object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Campaign.class);
        long tableNativePtr = table.getNativePtr();
        CampaignColumnInfo columnInfo = (CampaignColumnInfo) realm.getSchema().getColumnInfo(Campaign.class);
        long pkColumnIndex = columnInfo.e;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // An existing row with this id is reused, and every column below is overwritten.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before the column writes, just as insert does.
        cache.put(object, rowIndex);
        String realmGet$unitOfMeasureCode = object.realmGet$unitOfMeasureCode();
        if (realmGet$unitOfMeasureCode != null) {
            // Unlike insert, a null string is written as null here. The reused row may still hold
            // an older value that has to be cleared.
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$unitOfMeasureCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        // Number columns are overwritten every time, so a source salesPrice of 0.0 replaces the
        // stored price.
        Table.nativeSetDouble(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$salesPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$campaignPrice(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$discountPercentage(), false);
        String realmGet$comment = object.realmGet$comment();
        if (realmGet$comment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$comment, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        String realmGet$startingDate = object.realmGet$startingDate();
        if (realmGet$startingDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$startingDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        String realmGet$endingDate = object.realmGet$endingDate();
        if (realmGet$endingDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$endingDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        String realmGet$itemId = object.realmGet$itemId();
        if (realmGet$itemId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$itemId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }
        String realmGet$code = object.realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$type(), false);
        // Every one of the twelve columns has now been written, so no value from the reused row is
        // left behind.
        Table.nativeSetDouble(tableNativePtr, columnInfo.p, rowIndex, object.realmGet$minimumQuantity(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same skipping of cached objects and of live objects
     * from this Realm.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Campaign.class);
        long tableNativePtr = table.getNativePtr();
        CampaignColumnInfo columnInfo = (CampaignColumnInfo) realm.getSchema().getColumnInfo(Campaign.class);
        long pkColumnIndex = columnInfo.e;
        Campaign object = null;
        while (objects.hasNext()) {
            object = (Campaign) objects.next();
            // Objects already handled in this batch, or in an earlier call that shared the cache,
            // are skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = object.realmGet$id();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                // A repeated id later in the same batch finds the row written earlier and
                // overwrites it, so the last object wins.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$unitOfMeasureCode = object.realmGet$unitOfMeasureCode();
            if (realmGet$unitOfMeasureCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$unitOfMeasureCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$salesPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$campaignPrice(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$discountPercentage(), false);
            String realmGet$comment = object.realmGet$comment();
            if (realmGet$comment != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$comment, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
            }
            String realmGet$startingDate = object.realmGet$startingDate();
            if (realmGet$startingDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$startingDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
            }
            String realmGet$endingDate = object.realmGet$endingDate();
            if (realmGet$endingDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$endingDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
            }
            String realmGet$itemId = object.realmGet$itemId();
            if (realmGet$itemId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$itemId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
            }
            String realmGet$code = object.realmGet$code();
            if (realmGet$code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$type(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.p, rowIndex, object.realmGet$minimumQuantity(), false);
        }
    }

    /**
     * Builds an unmanaged Campaign with the same field values as a managed one. The cache maps
     * each source object to its copy and to the shallowest depth at which it was reached.
     */
    public static Campaign createDetachedCopy(Campaign realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond maxDepth the copy stops with null. With maxDepth 0, only the object passed in at
        // depth 0 is copied.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Reuse a cached copy unless this object is now reached at a shallower depth
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Campaign standaloneObject;
        if (cachedObject == null) {
            // A new entry records the depth at which this object was first reached.
            standaloneObject = new Campaign();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // A cached copy made at this depth or a shallower one is reused as it is. Take an
            // object first reached at depth 3 and later at depth 1: the second visit refills the
            // copy and lowers minDepth to 1, so the deeper path's depth limit does not cut off the
            // shallower one. A third visit at depth 2 then returns the cached copy, because 2 >=
            // 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (Campaign)cachedObject.object;
            }
            // On a refill at a shallower depth, the same standalone object is overwritten field by
            // field, so references already handed out see the new values.
            standaloneObject = (Campaign) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
        String realmObjectSourceRealmGet$id = realmObject.realmGet$id();
        // Each field is read through the source's getters, which for a proxy check the Realm
        // before reading.
        standaloneObject.realmSet$id(realmObjectSourceRealmGet$id);
        String realmObjectSourceRealmGet$unitOfMeasureCode = realmObject.realmGet$unitOfMeasureCode();
        standaloneObject.realmSet$unitOfMeasureCode(realmObjectSourceRealmGet$unitOfMeasureCode);
        double realmObjectSourceRealmGet$salesPrice = realmObject.realmGet$salesPrice();
        standaloneObject.realmSet$salesPrice(realmObjectSourceRealmGet$salesPrice);
        double realmObjectSourceRealmGet$campaignPrice = realmObject.realmGet$campaignPrice();
        standaloneObject.realmSet$campaignPrice(realmObjectSourceRealmGet$campaignPrice);
        int realmObjectSourceRealmGet$discountPercentage = realmObject.realmGet$discountPercentage();
        standaloneObject.realmSet$discountPercentage(realmObjectSourceRealmGet$discountPercentage);
        String realmObjectSourceRealmGet$comment = realmObject.realmGet$comment();
        standaloneObject.realmSet$comment(realmObjectSourceRealmGet$comment);
        String realmObjectSourceRealmGet$startingDate = realmObject.realmGet$startingDate();
        standaloneObject.realmSet$startingDate(realmObjectSourceRealmGet$startingDate);
        String realmObjectSourceRealmGet$endingDate = realmObject.realmGet$endingDate();
        standaloneObject.realmSet$endingDate(realmObjectSourceRealmGet$endingDate);
        String realmObjectSourceRealmGet$itemId = realmObject.realmGet$itemId();
        standaloneObject.realmSet$itemId(realmObjectSourceRealmGet$itemId);
        String realmObjectSourceRealmGet$code = realmObject.realmGet$code();
        standaloneObject.realmSet$code(realmObjectSourceRealmGet$code);
        int realmObjectSourceRealmGet$type = realmObject.realmGet$type();
        standaloneObject.realmSet$type(realmObjectSourceRealmGet$type);
        double realmObjectSourceRealmGet$minimumQuantity = realmObject.realmGet$minimumQuantity();
        standaloneObject.realmSet$minimumQuantity(realmObjectSourceRealmGet$minimumQuantity);
        return standaloneObject;
    }

    /**
     * Overwrites every column of the row behind realmObject with newObject's values and returns
     * realmObject, not a new proxy.
     */
    static Campaign update(Realm realm, CampaignColumnInfo columnInfo, Campaign realmObject, Campaign newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Built against the table just as copy does. The difference is the final call,
        // updateExistingTopLevelObject instead of createNewObject.
        final OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(Campaign.class), flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.e, newObject.realmGet$id());
        builder.addString(columnInfo.f, newObject.realmGet$unitOfMeasureCode());
        builder.addDouble(columnInfo.g, newObject.realmGet$salesPrice());
        builder.addDouble(columnInfo.h, newObject.realmGet$campaignPrice());
        builder.addInteger(columnInfo.i, newObject.realmGet$discountPercentage());
        builder.addString(columnInfo.j, newObject.realmGet$comment());
        builder.addString(columnInfo.k, newObject.realmGet$startingDate());
        builder.addString(columnInfo.l, newObject.realmGet$endingDate());
        builder.addString(columnInfo.m, newObject.realmGet$itemId());
        builder.addString(columnInfo.n, newObject.realmGet$code());
        builder.addInteger(columnInfo.o, newObject.realmGet$type());
        builder.addDouble(columnInfo.p, newObject.realmGet$minimumQuantity());

        // realmObject already wraps the row copyOrUpdate found, so it shows the new column values
        // once this call returns.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }
}
