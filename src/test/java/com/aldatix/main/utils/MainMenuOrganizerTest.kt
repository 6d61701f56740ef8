/*
 * Drives the left menu of MainActivity under Robolectric and checks which rows it shows for a
 * given user and setting, what each kind of row does when clicked, and how its switches write back
 * to the user. Each test changes the shared user and setting before launch() builds the activity,
 * because the menu reads them while the activity is set up. Analytics events are read back from
 * ShadowLog under the tracker's tag, and row highlighting is checked only after the main looper
 * has been advanced.
 */
package com.aldatix.main.utils

import android.content.Intent
import android.os.Looper
import android.view.View
import com.aldatix.customer.Gidasan.R
import com.aldatix.debug.DebugActivity
import com.aldatix.main.activity.MainActivity
import com.aldatix.models.AppSetting
import com.aldatix.models.User
import com.aldatix.shared.utils.AppUtils
import com.aldatix.shared.views.MenuItemView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MainMenuOrganizerTest {
    /**
     * JUnit makes a new instance for every test, so each test starts from a fresh setting and
     * user. signIn hands these same objects to AppUtils, and the tests change their fields
     * afterwards and rely on launch() seeing those changes.
     */
    private val setting = AppSetting()
    private val user = User(true, false)

    @Before
    fun signIn() {
        AppUtils.setUser(user)
        AppUtils.setAppSetting(setting)
    }

    private fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Returns the messages logged under the tracker tag in order, for example "MainMenuOrganizer:
     * logoutMenuItem click".
     */
    private fun events() = ShadowLog.getLogsForTag(AppAnalyticsTracker.TAG).map { it.msg }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both count as hidden.
     */
    private fun shown(view: View) = view.visibility == View.VISIBLE

    /**
     * Turns on every setting that the optional rows depend on, and puts the basket into
     * categories, so menuIsSetUp can expect every optional row to be shown.
     */
    private fun allOn() {
        setting.paymentsEnabled = true
        setting.itemLastPriceType = 3
        setting.debugEnabled = true
        setting.showHidePricesEnabled = true
        setting.appType = 1
        setting.isBasketInCategories = true
    }

    @Test
    fun menuIsSetUp() {
        allOn()
        val menu = launch().menuOrganizer
        // The version row's title comes from the build's version name and code.
        assertEquals("v3.15.5 (180)", menu.versionInfoMenuItem.titleText)
        for (row in listOf(menu.versionInfoMenuItem, menu.logoutMenuItem)) {
            // The version and logout switches are INVISIBLE rather than GONE, and cannot be
            // clicked, focused or enabled.
            assertEquals(View.INVISIBLE, row.switchView.visibility)
            assertFalse(row.switchView.isClickable || row.switchView.isFocusable || row.switchView.isEnabled)
        }
        // With isBasketInCategories on, the categories row takes the basket into its title and the
        // basket row is GONE; visibilityRulesHideRows shows the opposite case.
        assertEquals("Categories & Basket", menu.categoriesMenuItem.titleText)
        assertEquals(View.GONE, menu.basketMenuItem.visibility)
        // The campaigns row keeps its switch GONE even with every setting on.
        assertEquals(View.GONE, menu.campaignsMenuItem.switchView.visibility)
        with(menu) {
            for (row in listOf(paymentsMenuItem, purchasedItemsMenuItem, debug, enableCountIndicatorMenuItem, showPriceMenuItem,
                    showBalanceMenuItem, hideCustomersSettingMenuItem, autoPrintMenuItem)) {
                assertTrue(shown(row))
            }
        }
    }

    @Test
    fun visibilityRulesHideRows() {
        // With sales-related settings limited and User(false, true) signed in, all eight optional
        // rows are hidden while the basket keeps its own row.
        setting.paymentsEnabled = true
        setting.itemLastPriceType = 2
        AppUtils.setUser(User(false, true))
        var menu = launch().menuOrganizer
        assertEquals("Categories", menu.categoriesMenuItem.titleText)
        assertTrue(shown(menu.basketMenuItem))
        with(menu) {
            for (row in listOf(paymentsMenuItem, purchasedItemsMenuItem, debug, enableCountIndicatorMenuItem, showPriceMenuItem,
                    showBalanceMenuItem, hideCustomersSettingMenuItem, autoPrintMenuItem)) {
                assertFalse(shown(row))
            }
        }
        // With the price toggle off, showPrice follows isPriceAllowed.
        assertTrue(AppUtils.getUser().showPrice)

        // After the user is restored and itemLastPriceType is 1, purchased items appears even
        // though payments is off, and payments follows paymentsEnabled alone.
        setting.itemLastPriceType = 1
        AppUtils.setUser(user)
        setting.paymentsEnabled = false
        menu = launch().menuOrganizer
        assertTrue(shown(menu.purchasedItemsMenuItem))
        assertFalse(shown(menu.paymentsMenuItem))
    }

    /**
     * Each navigation row, when clicked, sets the title and navigator.currentScreen to the row's
     * string resource and logs a click event named after the row's view id. The highlight comes
     * only after the main looper runs for 100 ms; by then only the clicked row is activated, and
     * the previously clicked row has been cleared.
     */
    @Test
    fun navigationRowsPresentTheirScreenAndHighlightTheRow() {
        setting.paymentsEnabled = true
        setting.itemLastPriceType = 1
        val activity = launch()
        val menu = activity.menuOrganizer
        val rows = mapOf(
            menu.campaignsMenuItem to R.string.campaigns, menu.categoriesMenuItem to R.string.categories,
            menu.basketMenuItem to R.string.basket, menu.ordersMenuItem to R.string.orders,
            menu.invoicesMenuItem to R.string.invoices, menu.paymentsMenuItem to R.string.payments,
            menu.favoritesMenuItem to R.string.favorites, menu.purchasedItemsMenuItem to R.string.purchased_items)
        for ((row, title) in rows) {
            row.performClick()
            // Right after the click the row is not yet activated, which shows that the highlight
            // is posted to the looper.
            assertFalse(row.isActivated)
            assertEquals(activity.getString(title), activity.title.toString())
            assertEquals(title, activity.navigator.currentScreen)
            assertEquals("MainMenuOrganizer: ${activity.resources.getResourceEntryName(row.id)} click", events().last())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            assertEquals(listOf(row), menu.leftMenuPanel.rows().filter { it.isActivated })
        }
    }

    @Test
    fun actionRowsTellTheDelegate() {
        val activity = launch()
        val menu = activity.menuOrganizer
        // Customer selection and privacy present a screen and change the title; refresh and
        // download images do not.
        menu.customerSelectionMenuItem.performClick()
        assertEquals("Customer Selection", activity.title.toString())
        menu.privacyMenuItem.performClick()
        assertEquals("Privacy", activity.title.toString())
        for (row in listOf(menu.refreshMenuItem, menu.downloadImagesMenuItem)) {
            // The title is overwritten before each click to show that the click puts the last
            // presented screen's title back, here Privacy.
            activity.title = "stale"
            row.performClick()
            assertEquals("Privacy", activity.title.toString())
        }
        menu.contactUsMenuItem.performClick()
        // Contact us starts a mail intent using ACTION_SENDTO with a mailto address.
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        menu.updateMenuItem.performClick()
        assertEquals("market://details?id=com.aldatix.customer.Gidasan", shadowOf(activity).nextStartedActivity.dataString)
        // Logout clears the signed-in user and finishes the activity.
        menu.logoutMenuItem.performClick()
        assertNull(AppUtils.getUser())
        assertTrue(activity.isFinishing)
        // The event list must match exactly, so every action row logs exactly one click event and
        // nothing else is logged in between.
        assertEquals(listOf("customerSelection", "privacy", "refresh", "downloadImages", "contactUs", "update", "logout")
            .map { "MainMenuOrganizer: ${it}MenuItem click" }, events())
        shadowOf(Looper.getMainLooper()).idle()
        // Even after the looper idles, no action row is highlighted, unlike the navigation rows.
        assertTrue(menu.leftMenuPanel.rows().none { it.isActivated })
    }

    @Test
    fun debugRowOpensDebugActivity() {
        setting.debugEnabled = true
        val activity = launch()
        activity.menuOrganizer.debug.performClick()
        assertEquals(DebugActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /**
     * Every switch starts off except the one for showCustomersAtSearch. That row's switch shows
     * the inverse of the user flag, so a true flag starts it unchecked, and its click sets the
     * flag to false. One click on each switch flips the matching user flag. Only the price and
     * auto-print switches call their own delegate method. All other delegate calls are forwarded
     * to the activity through Kotlin delegation.
     */
    @Test
    fun switchesWriteTheUserAndTellTheDelegate() {
        allOn()
        user.showCustomersAtSearch = true
        val menu = launch().menuOrganizer
        val told = mutableListOf<String>()
        menu.delegate = object : MainMenuOrganizer.MainMenuDelegate by menu.activity {
            override fun onShowPriceChanged(checked: Boolean) { told += "price $checked" }
            override fun onAutoPrintChanged(checked: Boolean) { told += "print $checked" }
        }
        assertFalse(menu.hideCustomersSettingMenuItem.switchView.isChecked)
        for (row in listOf(menu.enableCountIndicatorMenuItem, menu.showPriceMenuItem, menu.showBalanceMenuItem,
                menu.hideCustomersSettingMenuItem, menu.autoSwitchItemsMenuItem, menu.autoAddBasketMenuItem, menu.autoPrintMenuItem)) {
            row.switchView.performClick()
        }
        assertTrue(user.showQuantitPanel && user.showPrice && user.showBalance && user.autoSwitchItemViews &&
            user.autoAddItemToBasket && user.autoPrintStatus)
        assertFalse(user.showCustomersAtSearch)
        // The list holds exactly these two entries, in click order, so each of these delegate
        // methods is called once with the new state.
        assertEquals(listOf("price true", "print true"), told)
    }

    /**
     * With no user at launch, the switch rows are left as the layout built them. Signing in
     * afterwards does not wire them up, so a switch click then leaves the user's flag unchanged.
     */
    @Test
    fun noSwitchIsPreparedWithoutUser() {
        user.showCustomersAtSearch = false
        AppUtils.setUser(null)
        val menu = launch().menuOrganizer
        // Prepared, these rows would be hidden (no sales person, app type 0) and hide customers checked.
        assertTrue(shown(menu.autoPrintMenuItem) && shown(menu.showBalanceMenuItem))
        // Prepared, this switch would be checked because showCustomersAtSearch is false; it stays
        // unchecked.
        assertFalse(menu.hideCustomersSettingMenuItem.switchView.isChecked)
        AppUtils.setUser(user)
        menu.autoSwitchItemsMenuItem.switchView.performClick()
        assertFalse(user.autoSwitchItemViews)
    }

    /**
     * Lists a panel's direct MenuItemView children in layout order and skips any other child view.
     */
    private fun android.view.ViewGroup.rows() = (0 until childCount).map { getChildAt(it) }.filterIsInstance<MenuItemView>()
}
