/*
 * salesPerson and priceAllowed are final and set only by the constructor, so changing either means
 * a new User, for example through AppUtils.setUser. The seven preference flags are ordinary
 * mutable fields that start false.
 */
package com.aldatix.models;

/**
 * The signed-in user. Whether the user is a sales person and may see prices comes with the
 * account; the rest are the user's own display preferences.
 */
public class User {
    private final boolean salesPerson;
    private final boolean priceAllowed;
    private boolean showQuantitPanel;
    private boolean showBalance;
    private boolean showCustomersAtSearch;
    private boolean autoSwitchItemViews;
    private boolean autoAddItemToBasket;
    /**
     * Not tied to priceAllowed here: the setter accepts true even when priceAllowed is false.
     */
    private boolean showPrice;
    private boolean autoPrintStatus;

    /**
     * Preferences are not parameters, so new User(true, false) is a sales person without price
     * permission whose seven display flags are all false.
     */
    public User(boolean salesPerson, boolean priceAllowed) {
        this.salesPerson = salesPerson;
        this.priceAllowed = priceAllowed;
    }

    /**
     * The only account flag AppUtils reads, through its null-checking isSalesPerson.
     */
    public boolean isSalesPerson() {
        return salesPerson;
    }

    public boolean isPriceAllowed() {
        return priceAllowed;
    }

    public boolean getShowQuantitPanel() {
        return showQuantitPanel;
    }

    public void setShowQuantitPanel(boolean showQuantitPanel) {
        this.showQuantitPanel = showQuantitPanel;
    }

    public boolean getShowBalance() {
        return showBalance;
    }

    public void setShowBalance(boolean showBalance) {
        this.showBalance = showBalance;
    }

    public boolean getShowCustomersAtSearch() {
        return showCustomersAtSearch;
    }

    public void setShowCustomersAtSearch(boolean showCustomersAtSearch) {
        this.showCustomersAtSearch = showCustomersAtSearch;
    }

    public boolean getAutoSwitchItemViews() {
        return autoSwitchItemViews;
    }

    public void setAutoSwitchItemViews(boolean autoSwitchItemViews) {
        this.autoSwitchItemViews = autoSwitchItemViews;
    }

    public boolean getAutoAddItemToBasket() {
        return autoAddItemToBasket;
    }

    public void setAutoAddItemToBasket(boolean autoAddItemToBasket) {
        this.autoAddItemToBasket = autoAddItemToBasket;
    }

    public boolean getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    public boolean getAutoPrintStatus() {
        return autoPrintStatus;
    }

    public void setAutoPrintStatus(boolean autoPrintStatus) {
        this.autoPrintStatus = autoPrintStatus;
    }
}
