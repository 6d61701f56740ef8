/*
 * Hosts the main screen. onCreate inflates the layout, builds a Navigator over this activity and a
 * MainMenuOrganizer, and sets this activity as the organizer's delegate before prepareMenu runs.
 * Each menu callback then asks the Navigator to show a screen or repeat the current one, opens
 * another app through an implicit intent, or signs out.
 */
package com.aldatix.main.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.aldatix.customer.Gidasan.R
import com.aldatix.main.utils.MainMenuOrganizer
import com.aldatix.main.utils.Navigator
import com.aldatix.shared.utils.AppUtils
import com.aldatix.shared.views.MenuItemView

class MainActivity : Activity(), MainMenuOrganizer.MainMenuDelegate {
    lateinit var navigator: Navigator
    lateinit var menuOrganizer: MainMenuOrganizer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        navigator = Navigator(this)
        menuOrganizer = MainMenuOrganizer(this)
        menuOrganizer.delegate = this
        menuOrganizer.prepareMenu()
    }

    override fun onRefreshClicked(menuItem: MenuItemView) = navigator.presentCurrent()

    override fun onContactUsClicked(menuItem: MenuItemView) {
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")))
    }

    override fun onCustomerSelectionClicked(menuItem: MenuItemView) = navigator.presentCustomerSelection()

    override fun onUpdateClicked(menuItem: MenuItemView) {
        // Builds a market URI from this app's packageName; if no installed app can handle it,
        // startActivity throws ActivityNotFoundException.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    }

    override fun onDownloadImagesClicked(menuItem: MenuItemView) = navigator.presentCurrent()

    override fun onAutoPrintChanged(checked: Boolean) = navigator.presentCurrent()

    override fun onLogoutClicked(menuItem: MenuItemView) {
        // Clearing the user first makes AppUtils.isSalesPerson return false before the activity
        // closes.
        AppUtils.setUser(null)
        finish()
    }

    override fun onPrivacyClicked(menuItem: MenuItemView) = navigator.presentPrivacy()

    override fun onShowPriceChanged(checked: Boolean) = navigator.presentCurrent()
}
