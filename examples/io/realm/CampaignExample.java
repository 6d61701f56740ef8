/*
 * Opens a Realm with the default module mediator and calls the Campaign proxy's static entry
 * points in turn. It covers schema and column info, a managed object changed through its setters,
 * JSON objects and a JSON stream, copyOrUpdate, insert and insertOrUpdate, detached copies, and
 * equality. Rows stay stored for the whole run, so later steps build on earlier ones: C-2 from the
 * array is the row later updated, I-1 inserted alone is later upserted, and C-1 is the row
 * detached and compared at the end. Calls that may fail go through attempt, which prints either
 * the result or the exception and lets main carry on.
 */
package io.realm;

import android.util.JsonReader;

import com.aldatix.models.Campaign;

import io.realm.internal.RealmObjectProxy;

import java.io.StringReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs each of the Campaign proxy's tasks on an in-memory stand-in Realm, calling the proxy the way
 * the library does. It sits in package io.realm because the proxy's column info and
 * newProxyInstance() are package-private.
 */
public class CampaignExample {

    /**
     * Three campaigns that differ in which fields they carry. C-1 sets all twelve, and C-2 leaves
     * out unitOfMeasureCode, both dates and comment. C-3 also drops minimumQuantity and gives
     * comment as an explicit JSON null.
     */
    private static final String CAMPAIGNS = "[" +
        "{\"id\":\"C-1\",\"itemId\":\"ITEM-7\",\"code\":\"SPRING\",\"salesPrice\":12.5,\"campaignPrice\":9.99," +
        "\"discountPercentage\":20,\"type\":1,\"minimumQuantity\":2,\"unitOfMeasureCode\":\"PCS\"," +
        "\"startingDate\":\"2024-03-01\",\"endingDate\":\"2024-05-31\",\"comment\":\"spring sale\"}," +
        "{\"id\":\"C-2\",\"itemId\":\"ITEM-9\",\"code\":\"BULK\",\"salesPrice\":4.0,\"campaignPrice\":3.2," +
        "\"discountPercentage\":20,\"type\":2,\"minimumQuantity\":10}," +
        "{\"id\":\"C-3\",\"itemId\":\"ITEM-1\",\"code\":\"FLASH\",\"salesPrice\":99.0,\"campaignPrice\":79.0," +
        "\"discountPercentage\":20,\"type\":1,\"comment\":null}]";

    public static void main(String[] args) throws Exception {
        Realm realm = Realm.open("campaigns-example", new DefaultRealmModuleMediator());

        System.out.println("schema: " + com_aldatix_models_CampaignRealmProxy.getExpectedObjectSchemaInfo());
        // getColumnInfo returns a general column-info type, so it is cast to the proxy's own class
        // to reach the fields printed next.
        com_aldatix_models_CampaignRealmProxy.CampaignColumnInfo info = (com_aldatix_models_CampaignRealmProxy.CampaignColumnInfo) realm.getSchema().getColumnInfo(Campaign.class);
        System.out.println("column keys: id=" + info.e + " unitOfMeasureCode=" + info.f + " salesPrice=" + info.g
            + " campaignPrice=" + info.h + " discountPercentage=" + info.i + " comment=" + info.j + " startingDate="
            + info.k + " endingDate=" + info.l + " itemId=" + info.m + " code=" + info.n + " type=" + info.o
            + " minimumQuantity=" + info.p);

        // Made through createObjectInternal with "M-1" and an empty list, so the setters below act
        // on a managed object, not on a plain Campaign.
        Campaign managed = realm.createObjectInternal(Campaign.class, "M-1", true, Collections.<String>emptyList());
        managed.realmSet$comment("written through the row");
        managed.realmSet$salesPrice(5.5);
        managed.realmSet$type(3);
        System.out.println("managed: " + managed);
        managed.realmSet$comment(null);
        System.out.println("comment set to null: " + managed.realmGet$comment());
        // The read runs on a second thread that is joined at once, so its outcome prints before
        // the id change is tried.
        Thread reader = new Thread(() -> attempt("read on another thread", managed::realmGet$comment));
        reader.start();
        reader.join();
        attempt("change id", () -> {
            managed.realmSet$id("M-1-renamed");
            return managed.realmGet$id();
        });

        JSONArray array = new JSONArray(CAMPAIGNS);
        // Each element goes in with update false; none of C-1 to C-3 is stored before this loop.
        for (int k = 0; k < array.length(); k++) {
            System.out.println("created: " + com_aldatix_models_CampaignRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(k), false));
        }
        // Passing true with only id, campaignPrice and comment targets the stored C-2, and the
        // printout shows which of its other fields remain.
        Campaign updated = com_aldatix_models_CampaignRealmProxy.createOrUpdateUsingJsonObject(realm, new JSONObject("{\"id\":\"C-2\",\"campaignPrice\":2.9,\"comment\":\"extended\"}"), true);
        System.out.println("updated by id (other fields kept): " + updated);
        // Each case goes through attempt, so whatever is thrown is printed and the remaining steps
        // still run. The cases are an id already stored with update false, a JSON null for the
        // double salesPrice, and an object with no id.
        attempt("duplicate create", () -> com_aldatix_models_CampaignRealmProxy.createOrUpdateUsingJsonObject(realm, new JSONObject("{\"id\":\"C-1\"}"), false));
        attempt("null number", () -> com_aldatix_models_CampaignRealmProxy.createOrUpdateUsingJsonObject(realm, new JSONObject("{\"id\":\"C-3\",\"salesPrice\":null}"), true));
        attempt("no id", () -> com_aldatix_models_CampaignRealmProxy.createOrUpdateUsingJsonObject(realm, new JSONObject("{\"code\":\"X\"}"), false));

        // The streamed object has a key with an array value that Campaign lacks and salesPrice
        // twice, 1.5 then 2.5, so the printout shows how unknown and repeated keys are handled.
        String stream = "{\"id\":\"S-1\",\"code\":\"STREAM\",\"unknown\":[1,2],\"salesPrice\":1.5,\"salesPrice\":2.5}";
        System.out.println("streamed: " + com_aldatix_models_CampaignRealmProxy.createUsingJsonStream(realm, new JsonReader(new StringReader(stream))));
        attempt("no id", () -> com_aldatix_models_CampaignRealmProxy.createUsingJsonStream(realm, new JsonReader(new StringReader("{\"code\":\"LOST\"}"))));

        Campaign draft = campaign("U-1", "draft", 10.0);
        Campaign copied = realm.copyToRealm(draft);
        System.out.println("copied in: " + copied);
        // Fresh proxy cache and empty flags on each call; the == test shows whether copyOrUpdate
        // hands back the very object it was given when that object is already managed.
        System.out.println("managed object copied again is itself: " + (com_aldatix_models_CampaignRealmProxy.copyOrUpdate(realm, info, copied, false, cacheOfProxies(), flags()) == copied));
        Campaign revised = campaign("U-1", null, 8.0);
        // revised shares id U-1 with the stored copy but has a null comment and campaignPrice 8.0,
        // and is passed with update true.
        System.out.println("copy-or-update: " + com_aldatix_models_CampaignRealmProxy.copyOrUpdate(realm, info, revised, true, cacheOfProxies(), flags()));
        attempt("copy of a stored id", () -> realm.copyToRealm(campaign("U-1", "again", 1.0)));

        // LinkedHashMap keeps insertion order, so keys.values() prints in the order the entries
        // were added.
        Map<RealmModel, Long> keys = new LinkedHashMap<>();
        System.out.println("insert one, key " + com_aldatix_models_CampaignRealmProxy.insert(realm, campaign("I-1", "inserted", 3.0), keys));
        List<Campaign> batch = Arrays.asList(campaign("I-2", "batch", 1.0), campaign("I-3", "batch", 2.0));
        com_aldatix_models_CampaignRealmProxy.insert(realm, batch.iterator(), keys);
        System.out.println("insert many, keys of all inserted " + keys.values());
        // A new map is passed, so this attempt leaves keys untouched; I-1 is already stored from
        // the single insert above.
        attempt("insert duplicate", () -> com_aldatix_models_CampaignRealmProxy.insert(realm, campaign("I-1", "twice", 0.0), new HashMap<>()));
        // I-1 gets a null comment and price 4.0, then one batch changes I-2 and adds I-4; the loop
        // below prints all three rows.
        com_aldatix_models_CampaignRealmProxy.insertOrUpdate(realm, campaign("I-1", null, 4.0), new HashMap<>());
        com_aldatix_models_CampaignRealmProxy.insertOrUpdate(realm, Arrays.asList(campaign("I-2", "upserted", 1.5), campaign("I-4", "new", 6.0)).iterator(), new HashMap<>());
        for (String id : new String[] {"I-1", "I-2", "I-4"}) {
            System.out.println("after insert-or-update: " + find(realm, id));
        }

        Campaign c1 = find(realm, "C-1");
        Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> copies = new HashMap<>();
        // The same copies map goes to all three calls, which is what lets the third result be
        // compared by identity with the first. The middle call passes 1 and 0 where the others
        // pass 0 and 0.
        Campaign detached = com_aldatix_models_CampaignRealmProxy.createDetachedCopy(c1, 0, 0, copies);
        System.out.println("detached copy: managed=" + (detached instanceof RealmObjectProxy) + " id=" + detached.realmGet$id()
            + " code=" + detached.realmGet$code() + " campaignPrice=" + detached.realmGet$campaignPrice());
        System.out.println("beyond max depth: " + com_aldatix_models_CampaignRealmProxy.createDetachedCopy(c1, 1, 0, copies));
        System.out.println("same source again is cached: " + (com_aldatix_models_CampaignRealmProxy.createDetachedCopy(c1, 0, 0, copies) == detached));
        // A second proxy of the same C-1 row, so equals and hashCode are compared first between
        // two objects on one row and then against C-2.
        Campaign again = find(realm, "C-1");
        System.out.println("toString: " + again);
        System.out.println("same row: equals=" + c1.equals(again) + " hashCodes " + c1.hashCode() + "/" + again.hashCode());
        Campaign other = find(realm, "C-2");
        System.out.println("two rows: equals=" + c1.equals(other) + " hashCodes " + c1.hashCode() + "/" + other.hashCode());
    }

    /**
     * Builds an unmanaged Campaign. new Campaign() is not a RealmObjectProxy, so its constructor
     * injects nothing and the setters fill plain fields. Fields not set stay null or 0, and
     * discountPercentage is always 5.
     */
    private static Campaign campaign(String id, String comment, double price) {
        Campaign c = new Campaign();
        c.realmSet$id(id);
        c.realmSet$comment(comment);
        c.realmSet$campaignPrice(price);
        c.realmSet$discountPercentage(5);
        return c;
    }

    // A fresh proxy of the stored row with this id, made as the library makes one.
    private static Campaign find(Realm realm, String id) {
        com_aldatix_models_CampaignRealmProxy.CampaignColumnInfo info = (com_aldatix_models_CampaignRealmProxy.CampaignColumnInfo) realm.getSchema().getColumnInfo(Campaign.class);
        return com_aldatix_models_CampaignRealmProxy.newProxyInstance(realm, realm.getTable(Campaign.class).getUncheckedRow(realm.getTable(Campaign.class).findFirstString(info.e, id)));
    }

    /**
     * A new map on every call, so nothing seen by one copyOrUpdate is remembered by the next.
     */
    private static Map<RealmModel, RealmObjectProxy> cacheOfProxies() {
        return new HashMap<>();
    }

    private static EnumSet<ImportFlag> flags() {
        return EnumSet.noneOf(ImportFlag.class);
    }

    /**
     * Lets the lambdas given to attempt throw checked exceptions and return any value to print.
     */
    private interface Job {
        Object run() throws Exception;
    }

    /**
     * Catches Exception only, so an Error still ends the run; a refusal line names the exception's
     * simple class followed by its message.
     */
    private static void attempt(String what, Job job) {
        try {
            System.out.println(what + ": " + job.run());
        } catch (Exception e) {
            System.out.println(what + " refused: " + e.getClass().getSimpleName() + ": " + e.getMessage());
        }
    }
}
