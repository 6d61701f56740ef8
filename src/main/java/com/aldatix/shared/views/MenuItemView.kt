/*
 * Inflates view_menu_item into itself, finds its title and switch, and sets the row background. It
 * then reads the MenuItemView XML attributes: a missing titleText becomes an empty title, and a
 * missing showSwitch counts as false.
 */
package com.aldatix.shared.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.aldatix.customer.Gidasan.R

/**
 * One row of the left menu: a title and a switch. The switch shows only on rows declared with
 * showSwitch; the background marks the activated (highlighted) and pressed rows.
 */
class MenuItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val titleView: TextView
    val switchView: Switch

    /**
     * Has no backing field; reads and writes go straight to the TextView.
     */
    var titleText: String
        get() = titleView.text.toString()
        set(value) {
            titleView.text = value
        }

    init {
        View.inflate(context, R.layout.view_menu_item, this)
        // !! turns a layout that lacks these ids into a NullPointerException at construction.
        titleView = findViewById(R.id.menuItemTitle)!!
        switchView = findViewById(R.id.menuItemSwitch)!!
        setBackgroundResource(R.drawable.menu_item_background)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.MenuItemView)
        titleText = attributes.getString(R.styleable.MenuItemView_titleText) ?: ""
        switchView.visibility = if (attributes.getBoolean(R.styleable.MenuItemView_showSwitch, false)) View.VISIBLE else View.GONE
        // Required after obtainStyledAttributes; the TypedArray must not be read after this call.
        attributes.recycle()
    }
}
