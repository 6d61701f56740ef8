/*
 * Declares a get and set pair for each of Campaign's twelve stored fields, and both plain Campaign
 * objects and proxies are called through these names. The String fields may hold null. salesPrice,
 * campaignPrice, discountPercentage, type and minimumQuantity are primitives, so they read 0 until
 * they are written.
 */
package io.realm;

/**
 * The accessors of Campaign that the proxy overrides to read and write the row instead.
 */
public interface com_aldatix_models_CampaignRealmProxyInterface {
    String realmGet$id();

    /**
     * Once the row is stored, the proxy refuses a new id with a RealmException and keeps the old
     * one.
     */
    void realmSet$id(String value);

    String realmGet$unitOfMeasureCode();

    void realmSet$unitOfMeasureCode(String value);

    double realmGet$salesPrice();

    void realmSet$salesPrice(double value);

    double realmGet$campaignPrice();

    void realmSet$campaignPrice(double value);

    int realmGet$discountPercentage();

    void realmSet$discountPercentage(int value);

    String realmGet$comment();

    void realmSet$comment(String value);

    String realmGet$startingDate();

    void realmSet$startingDate(String value);

    String realmGet$endingDate();

    void realmSet$endingDate(String value);

    String realmGet$itemId();

    void realmSet$itemId(String value);

    String realmGet$code();

    void realmSet$code(String value);

    int realmGet$type();

    void realmSet$type(int value);

    double realmGet$minimumQuantity();

    void realmSet$minimumQuantity(double value);
}
