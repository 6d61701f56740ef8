/*
 * A Realm model holding a campaign's twelve values, reached only through the realmGet$ and
 * realmSet$ pairs that the proxy interface requires. A plain instance keeps the values in these
 * private fields, and the constructor's instanceof check is what tells such an instance apart from
 * a RealmObjectProxy. The accessors check nothing, so null Strings and any number are stored as
 * given.
 */
package com.aldatix.models;

import io.realm.RealmObject;
import io.realm.com_aldatix_models_CampaignRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Campaign extends RealmObject implements com_aldatix_models_CampaignRealmProxyInterface {
    private String id;
    private String unitOfMeasureCode;
    /**
     * Primitive, so never null: a plain Campaign that never sets it reads 0.0.
     */
    private double salesPrice;
    private double campaignPrice;
    /**
     * An int, e.g. 20 in CampaignExample's data, so fractions cannot be stored; minimumQuantity is
     * a double and can hold them.
     */
    private int discountPercentage;
    private String comment;
    /**
     * Dates are kept as text; nothing here parses or checks their format, and null is allowed.
     */
    private String startingDate;
    private String endingDate;
    private String itemId;
    private String code;
    /**
     * Its int values are not interpreted in this class.
     */
    private int type;
    private double minimumQuantity;

    /**
     * For a plain new Campaign() the check is false, so nothing is injected and the values live in
     * the fields.
     */
    public Campaign() {
        // A proxy takes its Realm and row here, before its own constructor body runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String value) {
        this.id = value;
    }

    @Override
    public String realmGet$unitOfMeasureCode() {
        return unitOfMeasureCode;
    }

    @Override
    public void realmSet$unitOfMeasureCode(String value) {
        this.unitOfMeasureCode = value;
    }

    @Override
    public double realmGet$salesPrice() {
        return salesPrice;
    }

    @Override
    public void realmSet$salesPrice(double value) {
        this.salesPrice = value;
    }

    @Override
    public double realmGet$campaignPrice() {
        return campaignPrice;
    }

    @Override
    public void realmSet$campaignPrice(double value) {
        this.campaignPrice = value;
    }

    @Override
    public int realmGet$discountPercentage() {
        return discountPercentage;
    }

    @Override
    public void realmSet$discountPercentage(int value) {
        this.discountPercentage = value;
    }

    @Override
    public String realmGet$comment() {
        return comment;
    }

    @Override
    public void realmSet$comment(String value) {
        this.comment = value;
    }

    @Override
    public String realmGet$startingDate() {
        return startingDate;
    }

    @Override
    public void realmSet$startingDate(String value) {
        this.startingDate = value;
    }

    @Override
    public String realmGet$endingDate() {
        return endingDate;
    }

    @Override
    public void realmSet$endingDate(String value) {
        this.endingDate = value;
    }

    @Override
    public String realmGet$itemId() {
        return itemId;
    }

    @Override
    public void realmSet$itemId(String value) {
        this.itemId = value;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public void realmSet$code(String value) {
        this.code = value;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(int value) {
        this.type = value;
    }

    @Override
    public double realmGet$minimumQuantity() {
        return minimumQuantity;
    }

    @Override
    public void realmSet$minimumQuantity(double value) {
        this.minimumQuantity = value;
    }
}
