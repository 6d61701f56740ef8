/*
 * Runs the Campaign proxy generated for Realm against a Realm opened under a new name for every
 * test. The tests cover reading and writing a stored row and importing from a JSONObject or a
 * JsonReader. They also cover copying and inserting, with and without update, detached copies, and
 * equals and hashCode. A fresh proxy made from the stored row, rather than the object a call
 * returned, shows what actually reached the table. The tests also pin down the rules behind these
 * tasks: id is the primary key, null is refused for primitive fields, and a thread may use only
 * the Realm it opened.
 */
package io.realm;

import static org.junit.Assert.*;

import android.util.JsonReader;

import com.aldatix.models.Campaign;

import io.realm.exceptions.RealmException;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.StringReader;
import java.util.*;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

/**
 * The Campaign proxy on the in-memory stand-in: each task the library calls it for, then the
 * rules those rest on.
 */
public class CampaignProxyTest {
    /**
     * Static and never reset, so each test and each extra Realm gets a name no earlier test has
     * used.
     */
    private static int opened;
    /**
     * An empty set passes no import flags to copyOrUpdate.
     */
    private static final Set<ImportFlag> FLAGS = EnumSet.noneOf(ImportFlag.class);
    private Realm realm;
    private com_aldatix_models_CampaignRealmProxy.CampaignColumnInfo info;

    @Before
    public void openRealm() {
        realm = open("t" + opened++);
        // The column info is read from the schema because copyOrUpdate takes it as an argument and
        // row() needs its key column.
        info = (com_aldatix_models_CampaignRealmProxy.CampaignColumnInfo) realm.getSchema().getColumnInfo(Campaign.class);
    }

    private static Realm open(String name) {
        return Realm.open(name, new DefaultRealmModuleMediator());
    }

    /**
     * Sets only id, comment and campaignPrice; the other fields stay null or 0, which the update
     * tests use to show that null overwrites a stored value.
     */
    private static Campaign unmanaged(String id, String comment, double price) {
        Campaign c = new Campaign();
        c.realmSet$id(id);
        c.realmSet$comment(comment);
        c.realmSet$campaignPrice(price);
        return c;
    }

    private Campaign json(String json, boolean update) throws Exception {
        // With update false this creates a row, and with update true it first looks up the JSON's
        // id.
        return com_aldatix_models_CampaignRealmProxy.createOrUpdateUsingJsonObject(realm, new JSONObject(json), update);
    }

    private Campaign stream(String json) throws Exception {
        return com_aldatix_models_CampaignRealmProxy.createUsingJsonStream(realm, new JsonReader(new StringReader(json)));
    }

    // A fresh proxy of the stored row, as the library makes one.
    private static Campaign row(Realm realm, String id) {
        Table table = realm.getTable(Campaign.class);
        long pk = ((com_aldatix_models_CampaignRealmProxy.CampaignColumnInfo) realm.getSchema().getColumnInfo(Campaign.class)).e;
        // A null id is looked up with findFirstNull, because findFirstString cannot match a null
        // key.
        return com_aldatix_models_CampaignRealmProxy.newProxyInstance(realm, table.getUncheckedRow(id == null ? table.findFirstNull(pk) : table.findFirstString(pk, id)));
    }

    private Campaign row(String id) {
        return row(realm, id);
    }

    @Test
    public void schemaAndColumnInfo() {
        // Fields keep their declared order, and only the primitive columns are marked required.
        assertEquals("Campaign {id STRING primaryKey, unitOfMeasureCode STRING, salesPrice DOUBLE required, "
            + "campaignPrice DOUBLE required, discountPercentage INTEGER required, comment STRING, startingDate STRING, "
            + "endingDate STRING, itemId STRING, code STRING, type INTEGER required, minimumQuantity DOUBLE required}",
            com_aldatix_models_CampaignRealmProxy.getExpectedObjectSchemaInfo().toString());
        long[] keys = {info.e, info.f, info.g, info.h, info.i, info.j, info.k, info.l, info.m, info.n, info.o, info.p};
        for (int k = 0; k < 12; k++) {
            // Column keys run from 0 to 11 in field order.
            assertEquals(k, keys[k]);
        }
    }

    @Test
    public void managedFieldsReadAndWriteTheRow() throws Exception {
        Campaign c = realm.createObjectInternal(Campaign.class, "A", true, Collections.<String>emptyList());
        c.realmSet$code("X");
        c.realmSet$salesPrice(2.5);
        // Integer.MIN_VALUE is stored and read back unchanged.
        c.realmSet$discountPercentage(Integer.MIN_VALUE);
        c.realmSet$type(3);
        Campaign again = row("A");
        assertEquals("X", again.realmGet$code());
        assertEquals(2.5, again.realmGet$salesPrice(), 0);
        assertEquals(Integer.MIN_VALUE, again.realmGet$discountPercentage());
        assertEquals(3, again.realmGet$type());
        // Fields never written read back as null for strings and 0 for numbers.
        assertNull(again.realmGet$comment());
        assertEquals(0, again.realmGet$minimumQuantity(), 0);
        Throwable[] thrown = new Throwable[1];
        // A managed object read from another thread throws IllegalStateException.
        Thread other = new Thread(() -> thrown[0] = assertThrows(Throwable.class, c::realmGet$code));
        other.start();
        other.join();
        assertTrue(thrown[0] instanceof IllegalStateException);
    }

    @Test
    public void importsJsonObjectAndUpdatesById() throws Exception {
        // The unknown key "more" is ignored, and the JSON integer 4 is stored as the double 4.0.
        Campaign created = json("{\"id\":\"A\",\"code\":\"X\",\"salesPrice\":4,\"discountPercentage\":10,\"more\":1}", false);
        Campaign updated = json("{\"id\":\"A\",\"salesPrice\":3.5,\"code\":null}", true);
        // An update with an existing id returns that same row, so the two results are equal.
        assertEquals(created, updated);
        assertNull(created.realmGet$code());
        assertEquals(3.5, created.realmGet$salesPrice(), 0);
        // An update writes only the keys present: code is nulled, salesPrice changes, and
        // discountPercentage keeps 10.
        assertEquals(10, created.realmGet$discountPercentage());
    }

    @Test
    public void importsJsonStreamSkippingUnknownKeysAndKeepingTheLastValue() throws Exception {
        // The nested unknown value is skipped whole, and for the repeated key type the last value,
        // 5, wins.
        Campaign c = stream("{\"id\":\"S\",\"skip\":{\"a\":[1]},\"type\":2,\"type\":5,\"minimumQuantity\":1.5}");
        assertTrue(c instanceof com_aldatix_models_CampaignRealmProxy);
        assertEquals(5, row("S").realmGet$type());
        assertEquals(1.5, row("S").realmGet$minimumQuantity(), 0);
    }

    @Test
    public void copiesInAndCopiesOrUpdates() {
        Map<RealmModel, RealmObjectProxy> cache = new HashMap<>();
        Campaign managed = realm.copyToRealm(unmanaged("A", "a", 1));
        assertEquals("a", row("A").realmGet$comment());
        // An object already managed by this Realm is returned as it is, not copied.
        assertSame(managed, com_aldatix_models_CampaignRealmProxy.copyOrUpdate(realm, info, managed, false, cache, FLAGS));
        Campaign source = unmanaged("B", "b", 2);
        // Passing the same source twice with a shared cache gives the same instance, because the
        // cache maps each source to its copy.
        assertSame(com_aldatix_models_CampaignRealmProxy.copyOrUpdate(realm, info, source, false, cache, FLAGS), com_aldatix_models_CampaignRealmProxy.copyOrUpdate(realm, info, source, false, cache, FLAGS));
        Campaign foreign = open("elsewhere" + opened).copyToRealm(unmanaged("C", "c", 3));
        // An object managed by another Realm is copied into this one as a new row.
        assertEquals(com_aldatix_models_CampaignRealmProxy.copyOrUpdate(realm, info, foreign, false, cache, FLAGS), row("C"));
        // With update on, every field of the unmanaged A is written, so its null comment clears
        // the stored "a".
        assertEquals(managed, com_aldatix_models_CampaignRealmProxy.copyOrUpdate(realm, info, unmanaged("A", null, 5), true, new HashMap<>(), FLAGS));
        assertNull(managed.realmGet$comment());
        assertEquals(5, managed.realmGet$campaignPrice(), 0);
    }

    @Test
    public void insertsOneAndManyAndInsertsOrUpdates() {
        Map<RealmModel, Long> keys = new HashMap<>();
        Campaign a = unmanaged("A", "a", 1);
        Campaign live = realm.copyToRealm(unmanaged("L", "l", 0));
        long key = com_aldatix_models_CampaignRealmProxy.insert(realm, a, keys);
        // a is already in keys and live is managed, so neither gets a new row: a keeps the key
        // from the first insert, and live is recorded under its existing object key.
        com_aldatix_models_CampaignRealmProxy.insert(realm, Arrays.asList(unmanaged("B", "b", 2), a, live).iterator(), keys);
        assertEquals(key, (long) keys.get(a));
        assertEquals(((com_aldatix_models_CampaignRealmProxy) live).realmGet$proxyState().getRow$realm().getObjectKey(), (long) keys.get(live));
        assertEquals("b", row("B").realmGet$comment());
        com_aldatix_models_CampaignRealmProxy.insertOrUpdate(realm, unmanaged("C", "c", 3), keys);
        com_aldatix_models_CampaignRealmProxy.insertOrUpdate(realm, Arrays.asList(unmanaged("D", "d", 4)).iterator(), keys);
        // The map now holds a, live, B, C and D.
        assertEquals(5, keys.size());
        assertEquals(4, row("D").realmGet$campaignPrice(), 0);
    }

    @Test
    public void detachedCopyToStringEqualsAndHashCode() throws Exception {
        Campaign managed = json("{\"id\":\"A\",\"code\":\"X\",\"type\":3}", false);
        Campaign copy = com_aldatix_models_CampaignRealmProxy.createDetachedCopy(managed, 0, 0, new HashMap<>());
        // The detached copy is a plain Campaign, not a proxy, yet it carries the row's values.
        assertFalse(copy instanceof RealmObjectProxy);
        assertEquals("A", copy.realmGet$id());
        assertEquals("X", copy.realmGet$code());
        assertEquals(3, copy.realmGet$type());
        // toString lists all twelve fields in schema order, with null and 0 for values never set.
        assertEquals("Campaign = proxy[{id:A},{unitOfMeasureCode:null},{salesPrice:0.0},{campaignPrice:0.0},"
            + "{discountPercentage:0},{comment:null},{startingDate:null},{endingDate:null},{itemId:null},{code:X},"
            + "{type:3},{minimumQuantity:0.0}]", managed.toString());
        // equals and hashCode follow the row, so a fresh proxy of row A matches the object the
        // import returned.
        assertEquals(managed, row("A"));
        assertEquals(managed.hashCode(), row("A").hashCode());
    }

    @Test
    public void primaryKeyCannotChangeOnceStored() throws Exception {
        Campaign c = json("{\"id\":\"A\"}", false);
        assertThrows(RealmException.class, () -> c.realmSet$id("B"));
        assertEquals("A", c.realmGet$id());
        // -1 from findFirstString shows that no row with id B was created.
        assertEquals(-1, realm.getTable(Campaign.class).findFirstString(info.e, "B"));
    }

    @Test
    public void nullIsRefusedForNumbersAndAcceptedForStringsByBothImporters() throws Exception {
        for (String field : new String[] {"salesPrice", "campaignPrice", "discountPercentage", "type", "minimumQuantity"}) {
            String body = "{\"id\":\"N\",\"" + field + "\":null}";
            // The field name labels each failure, so the failing field shows in the report.
            assertThrows(field, IllegalArgumentException.class, () -> json(body, true));
            assertThrows(field, IllegalArgumentException.class, () -> stream(body));
        }
        // Strings accept null, and a repeated key keeps its last value, so comment ends up null.
        Campaign c = stream("{\"id\":\"S\",\"comment\":\"c\",\"comment\":null,\"unitOfMeasureCode\":null}");
        assertNull(c.realmGet$comment());
        assertNull(c.realmGet$unitOfMeasureCode());
    }

    @Test
    public void jsonWithoutIdIsRefusedUnlessAnUpdateFindsTheNullIdRow() throws Exception {
        // Without an id, a create or a stream import is refused, and so is an update while no row
        // has a null id.
        assertThrows(IllegalArgumentException.class, () -> json("{\"code\":\"X\"}", false));
        assertThrows(IllegalArgumentException.class, () -> json("{\"code\":\"X\"}", true));
        assertThrows(IllegalArgumentException.class, () -> stream("{\"code\":\"X\"}"));
        Campaign nullId = stream("{\"id\":null,\"code\":\"N\"}");
        assertNull(nullId.realmGet$id());
        // Once a row with a null id exists, an update with no id finds that row and writes code Y
        // into it.
        assertEquals(nullId, json("{\"code\":\"Y\"}", true));
        assertEquals("Y", row(null).realmGet$code());
    }

    @Test
    public void updateFallsBackToCreateWhileCreateRefusesAStoredId() throws Exception {
        // An update whose id is not stored falls back to creating the row, both here and in
        // copyOrUpdate on the next line.
        json("{\"id\":\"A\",\"code\":\"a\"}", true);
        com_aldatix_models_CampaignRealmProxy.copyOrUpdate(realm, info, unmanaged("B", "b", 2), true, new HashMap<>(), FLAGS);
        assertEquals("a", row("A").realmGet$code());
        assertEquals("b", row("B").realmGet$comment());
        // A create whose id is already stored throws RealmException, whether it comes from a
        // JSONObject, a stream or copyOrUpdate.
        assertThrows(RealmException.class, () -> json("{\"id\":\"A\"}", false));
        assertThrows(RealmException.class, () -> stream("{\"id\":\"A\"}"));
        assertThrows(RealmException.class, () -> com_aldatix_models_CampaignRealmProxy.copyOrUpdate(realm, info, unmanaged("B", "x", 9), false, new HashMap<>(), FLAGS));
        // The refused copy of B left the stored price 2 untouched.
        assertEquals(2, row("B").realmGet$campaignPrice(), 0);
    }

    @Test
    public void insertRefusesAStoredIdWhileInsertOrUpdateOverwritesAndClearsNulls() {
        com_aldatix_models_CampaignRealmProxy.insert(realm, unmanaged("A", "a", 1), new HashMap<>());
        assertThrows(RealmException.class, () -> com_aldatix_models_CampaignRealmProxy.insert(realm, unmanaged("A", "x", 9), new HashMap<>()));
        assertThrows(RealmException.class, () -> com_aldatix_models_CampaignRealmProxy.insert(realm, Arrays.asList(unmanaged("A", "x", 9)).iterator(), new HashMap<>()));
        // Both refused inserts left A's price at 1.
        assertEquals(1, row("A").realmGet$campaignPrice(), 0);
        // insertOrUpdate writes every field, so the source's null comment clears the stored "a".
        com_aldatix_models_CampaignRealmProxy.insertOrUpdate(realm, unmanaged("A", null, 9), new HashMap<>());
        assertNull(row("A").realmGet$comment());
        assertEquals(9, row("A").realmGet$campaignPrice(), 0);
        com_aldatix_models_CampaignRealmProxy.insert(realm, unmanaged("B", "b", 1), new HashMap<>());
        com_aldatix_models_CampaignRealmProxy.insertOrUpdate(realm, Arrays.asList(unmanaged("B", null, 7)).iterator(), new HashMap<>());
        assertNull(row("B").realmGet$comment());
        assertEquals(7, row("B").realmGet$campaignPrice(), 0);
    }

    @Test
    public void detachedCopyStopsPastMaxDepthAndReusesCachedCopies() throws Exception {
        Campaign managed = json("{\"id\":\"A\",\"code\":\"old\"}", false);
        Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache = new HashMap<>();
        // The second argument is the depth and the third the maximum, so depth 1 past maximum 0
        // returns null and leaves the cache untouched.
        assertNull(com_aldatix_models_CampaignRealmProxy.createDetachedCopy(managed, 1, 0, cache));
        assertTrue(cache.isEmpty());
        Campaign copy = com_aldatix_models_CampaignRealmProxy.createDetachedCopy(managed, 3, 5, cache);
        managed.realmSet$code("new");
        // The cached copy was made at depth 3, so a second call at depth 3 returns it unchanged
        // and the old code stays.
        assertSame(copy, com_aldatix_models_CampaignRealmProxy.createDetachedCopy(managed, 3, 5, cache));
        assertEquals("old", copy.realmGet$code());
        // A call at the shallower depth 1 returns the same instance but refills its fields,
        // picking up "new", and records depth 1.
        assertSame(copy, com_aldatix_models_CampaignRealmProxy.createDetachedCopy(managed, 1, 5, cache));
        assertEquals("new", copy.realmGet$code());
        assertEquals(1, cache.get(managed).minDepth);
        managed.realmSet$code("newer");
        com_aldatix_models_CampaignRealmProxy.createDetachedCopy(managed, 2, 5, cache);
        // Depth 2 is not shallower than the recorded 1, so the copy is not refreshed and keeps
        // "new".
        assertEquals("new", copy.realmGet$code());
    }

    @Test
    public void equalsAndHashCodeFollowRealmTableAndObjectKey() throws Exception {
        Campaign a = json("{\"id\":\"A\"}", false);
        Campaign sameRowOtherInstance = row(open(realm.getPath()), "A");
        int hash = a.hashCode();
        a.realmSet$code("changed");
        // hashCode depends on the Realm, table and object key, not on field values, so changing
        // code leaves it unchanged.
        assertEquals(hash, a.hashCode());
        // A second Realm instance opened on the same path gives a proxy of the same row, which is
        // equal and hashes the same.
        assertEquals(a, sameRowOtherInstance);
        assertEquals(hash, sameRowOtherInstance.hashCode());
        Campaign b = json("{\"id\":\"B\"}", false);
        assertNotEquals(a, b);
        assertNotEquals(hash, b.hashCode());
        Realm other = open(realm.getPath() + "-other");
        // A row with the same id in a Realm at another path is a different object.
        assertNotEquals(a, other.copyToRealm(unmanaged("A", null, 0)));
    }
}
