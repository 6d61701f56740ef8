/*
 * A plain mutable holder with no validation. A new instance has every boolean false and both ints
 * 0, and AppUtils starts from such an instance until setAppSetting replaces it.
 */
package com.aldatix.models;

/**
 * The app's settings for this customer: which screens and options the menu offers.
 */
public class AppSetting {
    private boolean paymentsEnabled;
    /**
     * The meaning of its values is not defined here; any int is stored as given.
     */
    private int itemLastPriceType;
    private boolean debugEnabled;
    private boolean showHidePricesEnabled;
    /**
     * Stored as given, like itemLastPriceType, and 0 until set.
     */
    private int appType;
    private boolean basketInCategories;

    public boolean getPaymentsEnabled() {
        return paymentsEnabled;
    }

    public void setPaymentsEnabled(boolean paymentsEnabled) {
        this.paymentsEnabled = paymentsEnabled;
    }

    public int getItemLastPriceType() {
        return itemLastPriceType;
    }

    public void setItemLastPriceType(int itemLastPriceType) {
        this.itemLastPriceType = itemLastPriceType;
    }

    public boolean getDebugEnabled() {
        return debugEnabled;
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    public boolean getShowHidePricesEnabled() {
        return showHidePricesEnabled;
    }

    public void setShowHidePricesEnabled(boolean showHidePricesEnabled) {
        this.showHidePricesEnabled = showHidePricesEnabled;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    /**
     * Read with an is prefix, unlike the other flags; AppUtils.isBasketInCategories delegates
     * here.
     */
    public boolean isBasketInCategories() {
        return basketInCategories;
    }

    public void setBasketInCategories(boolean basketInCategories) {
        this.basketInCategories = basketInCategories;
    }
}
