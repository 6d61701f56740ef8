/*
 * Signs in a user with showBalance on, turns on payments, debug and app type 1, then builds
 * MainActivity and prints its title followed by one line per visible left-menu row. A row whose
 * switch is shown gets an [on] or [off] suffix. The user and settings must be handed to AppUtils
 * before the activity is built, because the menu reads them while the activity is being set up.
 */
package com.aldatix.main.activity

import android.view.View
import com.aldatix.models.AppSetting
import com.aldatix.models.User
import com.aldatix.shared.utils.AppUtils
import com.aldatix.shared.views.MenuItemView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The start command (see the README): launches MainActivity under Robolectric, the app's host
 * here, with a signed-in sales person, and prints the rows the left menu shows.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityStart {
    @Test
    fun start() {
        AppUtils.setUser(User(true, true).apply { showBalance = true })
        AppUtils.setAppSetting(AppSetting().apply {
            paymentsEnabled = true
            itemLastPriceType = 1
            debugEnabled = true
            appType = 1
        })
        // setup() runs the activity through create, start and resume, so the left menu is already
        // filled in when it is read on the next line.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val panel = activity.menuOrganizer.leftMenuPanel
        println("${activity.title}: left menu")
        // Only the panel's direct children that are MenuItemView count; any other child view is
        // skipped.
        for (row in (0 until panel.childCount).map { panel.getChildAt(it) }.filterIsInstance<MenuItemView>()) {
            // Both INVISIBLE and GONE rows are left out of the listing.
            if (row.visibility != View.VISIBLE) continue
            // A row with no visible switch, such as version or logout, gets no suffix; otherwise
            // the suffix follows the switch's checked state.
            val switch = if (row.switchView.visibility != View.VISIBLE) "" else if (row.switchView.isChecked) "  [on]" else "  [off]"
            println("  ${row.titleText}$switch")
        }
    }
}
