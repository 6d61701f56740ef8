/*
 * Each present call sets the activity's title from a string resource and records that resource id
 * in currentScreen, which only this class can change.
 */
package com.aldatix.main.utils

import android.app.Activity
import androidx.annotation.StringRes
import com.aldatix.customer.Gidasan.R

/**
 * Presents the app's screens by their title and keeps which one is current; the screens'
 * contents are not part of this project.
 */
class Navigator(private val activity: Activity) {
    @StringRes
    var currentScreen: Int? = null
        private set

    fun presentCampaigns() = present(R.string.campaigns)

    fun presentCategories() = present(R.string.categories)

    fun presentBasket(animated: Boolean) = present(R.string.basket)

    fun presentOrders() = present(R.string.orders)

    fun presentInvoices() = present(R.string.invoices)

    fun presentPayments() = present(R.string.payments)

    fun presentFavorites() = present(R.string.favorites)

    fun presentPurchasedItems() = present(R.string.purchased_items)

    fun presentCustomerSelection() = present(R.string.customer_selection)

    fun presentPrivacy() = present(R.string.privacy)

    /** Shows the current screen again, e.g. after its data or a display setting changed. */
    fun presentCurrent() {
        currentScreen?.let { present(it) }
    }

    /**
     * Title and currentScreen change together, so presentCurrent repeats exactly the last title
     * shown.
     */
    private fun present(@StringRes title: Int) {
        currentScreen = title
        activity.setTitle(title)
    }
}
