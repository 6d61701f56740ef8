/*
 * Wires up the left-hand menu panel of MainActivity. All menu views are looked up once when the
 * object is built. prepareMenu then attaches click handlers and switch listeners. Navigation
 * entries go through setInterceptedOnClickListener, which schedules a highlight pass and then
 * calls the activity's navigator. Action entries forward to the optional delegate and leave the
 * highlight alone. Each switch starts from the current User and writes later changes back into
 * that same User object. The price and auto-print switches also notify the delegate.
 */
package com.aldatix.main.utils

import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import com.aldatix.customer.Gidasan.R
import com.aldatix.debug.DebugActivity
import com.aldatix.main.activity.MainActivity
import com.aldatix.models.User
import com.aldatix.shared.utils.AppUtils
import com.aldatix.shared.views.MenuItemView

class MainMenuOrganizer(val activity: MainActivity) {
    /**
     * Callbacks for entries whose handling lives outside this class. Click callbacks receive the
     * tapped MenuItemView; the two Changed callbacks receive the switch's new checked state.
     */
    interface MainMenuDelegate {
        fun onRefreshClicked(menuItem: MenuItemView)
        fun onContactUsClicked(menuItem: MenuItemView)
        fun onCustomerSelectionClicked(menuItem: MenuItemView)
        fun onUpdateClicked(menuItem: MenuItemView)
        fun onDownloadImagesClicked(menuItem: MenuItemView)
        fun onAutoPrintChanged(checked: Boolean)
        fun onLogoutClicked(menuItem: MenuItemView)
        fun onPrivacyClicked(menuItem: MenuItemView)
        fun onShowPriceChanged(checked: Boolean)
    }

    /**
     * Read only when an event fires, so it can be assigned after prepareMenu. While it is null,
     * delegate-backed clicks still log analytics and do nothing else, and the price and auto-print
     * switches still update the User.
     */
    var delegate: MainMenuDelegate? = null

    /**
     * Every lookup is forced with !!, so building this object before the activity's layout holds
     * all these ids throws at construction time.
     */
    val leftMenuPanel: LinearLayout = activity.findViewById(R.id.leftMenuPanel)!!
    val brandLogoView: AppCompatImageView = activity.findViewById(R.id.brandLogoView)!!
    val campaignsMenuItem: MenuItemView = activity.findViewById(R.id.campaignsMenuItem)!!
    val categoriesMenuItem: MenuItemView = activity.findViewById(R.id.categoriesMenuItem)!!
    val basketMenuItem: MenuItemView = activity.findViewById(R.id.basketMenuItem)!!
    val ordersMenuItem: MenuItemView = activity.findViewById(R.id.ordersMenuItem)!!
    val invoicesMenuItem: MenuItemView = activity.findViewById(R.id.invoicesMenuItem)!!
    val paymentsMenuItem: MenuItemView = activity.findViewById(R.id.paymentsMenuItem)!!
    val favoritesMenuItem: MenuItemView = activity.findViewById(R.id.favoritesMenuItem)!!
    val purchasedItemsMenuItem: MenuItemView = activity.findViewById(R.id.purchasedItemsMenuItem)!!
    val customerSelectionMenuItem: MenuItemView = activity.findViewById(R.id.customerSelectionMenuItem)!!
    val refreshMenuItem: MenuItemView = activity.findViewById(R.id.refreshMenuItem)!!
    val updateMenuItem: MenuItemView = activity.findViewById(R.id.updateMenuItem)!!
    val downloadImagesMenuItem: MenuItemView = activity.findViewById(R.id.downloadImagesMenuItem)!!
    val enableCountIndicatorMenuItem: MenuItemView = activity.findViewById(R.id.enableCountIndicatorMenuItem)!!
    val showPriceMenuItem: MenuItemView = activity.findViewById(R.id.showPriceMenuItem)!!
    val showBalanceMenuItem: MenuItemView = activity.findViewById(R.id.showBalanceMenuItem)!!
    val hideCustomersSettingMenuItem: MenuItemView = activity.findViewById(R.id.hideCustomersSettingMenuItem)!!
    val autoSwitchItemsMenuItem: MenuItemView = activity.findViewById(R.id.autoSwitchItemsMenuItem)!!
    val autoAddBasketMenuItem: MenuItemView = activity.findViewById(R.id.autoAddBasketMenuItem)!!
    val autoPrintMenuItem: MenuItemView = activity.findViewById(R.id.autoPrintMenuItem)!!
    val privacyMenuItem: MenuItemView = activity.findViewById(R.id.privacyMenuItem)!!
    val contactUsMenuItem: MenuItemView = activity.findViewById(R.id.contactUsMenuItem)!!
    val logoutMenuItem: MenuItemView = activity.findViewById(R.id.logoutMenuItem)!!
    val versionInfoMenuItem: MenuItemView = activity.findViewById(R.id.versionInfoMenuItem)!!
    val debug: MenuItemView = activity.findViewById(R.id.debug)!!

    init {
        // Categories and basket share one menu entry in this mode
        if (AppUtils.isBasketInCategories()) {
            // For example, titles "Categories" and "Basket" become "Categories & Basket". The
            // basket row is then hidden, though prepareButtons still gives it a listener.
            categoriesMenuItem.titleText = "${categoriesMenuItem.titleText} & ${basketMenuItem.titleText}"
            basketMenuItem.visibility = View.GONE
        }
    }

    fun prepareMenu() {
        // The version text comes from fixed literals and renders as "v3.15.5 (180)".
        versionInfoMenuItem.titleText = String.format("%s (%s)", "v3.15.5", 180)
        // INVISIBLE rather than GONE hides the switch but keeps its space in the row; disabling it
        // as well stops it from being toggled.
        versionInfoMenuItem.switchView.visibility = View.INVISIBLE
        versionInfoMenuItem.switchView.isClickable = false
        versionInfoMenuItem.switchView.isFocusable = false
        versionInfoMenuItem.switchView.isEnabled = false

        logoutMenuItem.switchView.visibility = View.INVISIBLE
        logoutMenuItem.switchView.isClickable = false
        logoutMenuItem.switchView.isFocusable = false
        logoutMenuItem.switchView.isEnabled = false

        // prepareSwitches can return early when there is no user. In that case the buttons are
        // wired but the switches are not.
        prepareButtons()
        prepareSwitches()
    }

    /**
     * Posts to the Looper of the calling thread and runs 100 ms later, after the click handler has
     * returned. Only direct MenuItemView children of leftMenuPanel are touched: the one whose id
     * equals viewId becomes activated and every other one is deactivated.
     */
    private fun controlSelectionStates(@IdRes viewId: Int) {
        Handler().postDelayed({
            for (child in leftMenuPanel.children) {
                if (child is MenuItemView) {
                    child.isActivated = child.id == viewId
                }
            }
        }, 100)
    }

    /**
     * Schedules the highlight first and then runs the action. Only navigation entries use this
     * wrapper, so delegate-backed entries keep the current highlight.
     */
    private fun setInterceptedOnClickListener(view: MenuItemView, onClickListener: (View) -> Unit) {
        view.setOnClickListener {
            controlSelectionStates(it.id)
            onClickListener(it)
        }
    }

    private fun prepareButtons() {
        // region buttons
        setInterceptedOnClickListener(campaignsMenuItem) {
            AppAnalyticsTracker.trackEvent("campaignsMenuItem click", javaClass.simpleName)
            activity.navigator.presentCampaigns()
        }

        setInterceptedOnClickListener(categoriesMenuItem) {
            AppAnalyticsTracker.trackEvent("categoriesMenuItem click", javaClass.simpleName)
            activity.navigator.presentCategories()
        }

        setInterceptedOnClickListener(basketMenuItem) {
            AppAnalyticsTracker.trackEvent("basketMenuItem click", javaClass.simpleName)
            activity.navigator.presentBasket(false)
        }

        setInterceptedOnClickListener(ordersMenuItem) {
            AppAnalyticsTracker.trackEvent("ordersMenuItem click", javaClass.simpleName)
            activity.navigator.presentOrders()
        }

        setInterceptedOnClickListener(invoicesMenuItem) {
            AppAnalyticsTracker.trackEvent("invoicesMenuItem click", javaClass.simpleName)
            activity.navigator.presentInvoices()
        }

        // Shown only for a salesperson with payments enabled in the app settings. The listener is
        // attached either way.
        paymentsMenuItem.visibility = if (AppUtils.isSalesPerson() && AppUtils.getAppSetting().paymentsEnabled) View.VISIBLE else View.GONE
        setInterceptedOnClickListener(paymentsMenuItem) {
            AppAnalyticsTracker.trackEvent("paymentsMenuItem click", javaClass.simpleName)
            activity.navigator.presentPayments()
        }

        setInterceptedOnClickListener(favoritesMenuItem) {
            AppAnalyticsTracker.trackEvent("favoritesMenuItem click", javaClass.simpleName)
            activity.navigator.presentFavorites()
        }

        // Visible only when itemLastPriceType is 1 or 3; any other value, such as 2, hides the
        // row.
        purchasedItemsMenuItem.visibility = if (AppUtils.getAppSetting().itemLastPriceType == 1 || AppUtils.getAppSetting().itemLastPriceType == 3) View.VISIBLE else View.GONE
        setInterceptedOnClickListener(purchasedItemsMenuItem) {
            AppAnalyticsTracker.trackEvent("purchasedItemsMenuItem click", javaClass.simpleName)
            activity.navigator.presentPurchasedItems()
        }

        // A plain listener with no highlight change. The delegate is called before the event is
        // logged.
        customerSelectionMenuItem.setOnClickListener {
            delegate?.onCustomerSelectionClicked(customerSelectionMenuItem)
            AppAnalyticsTracker.trackEvent("customerSelectionMenuItem click", javaClass.simpleName)
        }

        refreshMenuItem.setOnClickListener {
            delegate?.onRefreshClicked(refreshMenuItem)
            AppAnalyticsTracker.trackEvent("refreshMenuItem click", javaClass.simpleName)
        }

        updateMenuItem.setOnClickListener {
            delegate?.onUpdateClicked(updateMenuItem)
            AppAnalyticsTracker.trackEvent("updateMenuItem click", javaClass.simpleName)
        }

        downloadImagesMenuItem.setOnClickListener {
            delegate?.onDownloadImagesClicked(downloadImagesMenuItem)
            AppAnalyticsTracker.trackEvent("downloadImagesMenuItem click", javaClass.simpleName)
        }

        privacyMenuItem.setOnClickListener {
            delegate?.onPrivacyClicked(privacyMenuItem)
            AppAnalyticsTracker.trackEvent("privacyMenuItem click", javaClass.simpleName)
        }

        contactUsMenuItem.setOnClickListener {
            delegate?.onContactUsClicked(contactUsMenuItem)
            AppAnalyticsTracker.trackEvent("contactUsMenuItem click", javaClass.simpleName)
        }

        logoutMenuItem.setOnClickListener {
            delegate?.onLogoutClicked(logoutMenuItem)
            AppAnalyticsTracker.trackEvent("logoutMenuItem click", javaClass.simpleName)
        }
        // endregion

        // region debug
        debug.run {
            // This only ever hides the row and never sets it to VISIBLE, so when debugging is
            // enabled the layout's own visibility applies. The click opens DebugActivity directly,
            // with no analytics and no highlight change.
            if (!AppUtils.getAppSetting().debugEnabled) visibility = View.GONE
            setOnClickListener {
                activity.startActivity(Intent(activity, DebugActivity::class.java))
            }
        }
        // endregion
    }

    /**
     * Each of these listeners holds the User captured when prepareSwitches ran and copies the
     * switch state into one field of it. If a different User object is installed later, these
     * listeners do not follow it.
     */
    private class QuantityPanelChangeListener(private val user: User) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            user.showQuantitPanel = isChecked
        }
    }

    private class ShowBalanceChangeListener(private val user: User) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            user.showBalance = isChecked
        }
    }

    private class HideCustomersChangeListener(private val user: User) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            // Inverted: a checked switch means customers are hidden, so showCustomersAtSearch is
            // set to false.
            user.showCustomersAtSearch = !isChecked
        }
    }

    private class AutoSwitchItemsChangeListener(private val user: User) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            user.autoSwitchItemViews = isChecked
        }
    }

    private class AutoAddBasketChangeListener(private val user: User) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            user.autoAddItemToBasket = isChecked
        }
    }

    private fun prepareSwitches() {
        // With no user, this returns before any switch gets a listener or a visibility setting, so
        // every switch keeps its layout defaults.
        val user = AppUtils.getUser() ?: return

        // region enableCountIndicatorMenuItem
        enableCountIndicatorMenuItem.visibility = if (AppUtils.isBasketInCategories()) View.VISIBLE else View.GONE
        // The checked state is set before the listener is attached, so this initial assignment
        // never writes back into the user.
        enableCountIndicatorMenuItem.switchView.isChecked = AppUtils.getUser().showQuantitPanel
        enableCountIndicatorMenuItem.switchView.setOnCheckedChangeListener(QuantityPanelChangeListener(user))
        // endregion

        // region showPriceMenuItem
        if (AppUtils.getAppSetting().showHidePricesEnabled) {
            showPriceMenuItem.visibility = View.VISIBLE
            showPriceMenuItem.switchView.setOnCheckedChangeListener { _, isChecked ->
                user.showPrice = isChecked
                delegate?.onShowPriceChanged(isChecked)
            }
            showPriceMenuItem.switchView.isChecked = AppUtils.getUser().showPrice
        } else {
            showPriceMenuItem.visibility = View.GONE
            // When users cannot toggle prices, showPrice is reset to isPriceAllowed on every
            // prepare, overriding any earlier stored choice.
            user.showPrice = user.isPriceAllowed
        }
        // endregion

        // region showBalanceMenuItem
        showBalanceMenuItem.visibility = if (AppUtils.isSalesPerson()) View.VISIBLE else View.GONE
        showBalanceMenuItem.switchView.setOnCheckedChangeListener(ShowBalanceChangeListener(user))
        // The listener is already attached here, so a change from the switch's current state
        // writes the value just read back into user.showBalance.
        showBalanceMenuItem.switchView.isChecked = user.showBalance

        hideCustomersSettingMenuItem.visibility = if (AppUtils.isSalesPerson()) View.VISIBLE else View.GONE
        hideCustomersSettingMenuItem.switchView.setOnCheckedChangeListener(HideCustomersChangeListener(user))
        // Negated to match the inverted listener: showCustomersAtSearch = false shows the switch
        // as checked.
        hideCustomersSettingMenuItem.switchView.isChecked = !user.showCustomersAtSearch
        // endregion

        // region autoSwitchItemsMenuItem
        autoSwitchItemsMenuItem.switchView.setOnCheckedChangeListener(AutoSwitchItemsChangeListener(user))
        autoSwitchItemsMenuItem.switchView.isChecked = user.autoSwitchItemViews
        // endregion

        // region autoAddBasketMenuItem
        autoAddBasketMenuItem.switchView.setOnCheckedChangeListener(AutoAddBasketChangeListener(user))
        // As with the other switches attached first, a state change here echoes the stored value
        // back into the user.
        autoAddBasketMenuItem.switchView.isChecked = user.autoAddItemToBasket
        // endregion

        // region autoPrintMenuItem
        if (AppUtils.getAppSetting().appType != 1) {
            autoPrintMenuItem.visibility = View.GONE
        } else {
            autoPrintMenuItem.visibility = View.VISIBLE
            autoPrintMenuItem.switchView.setOnCheckedChangeListener { _, isChecked ->
                user.autoPrintStatus = isChecked
                delegate?.onAutoPrintChanged(isChecked)
            }
            // If the stored status differs from the switch's current state, this assignment fires
            // the listener, so onAutoPrintChanged can run during prepareMenu.
            autoPrintMenuItem.switchView.isChecked = user.autoPrintStatus
        }
        // endregion
    }
}
