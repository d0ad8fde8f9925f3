package com.application.zomato.newRestaurant.view

import android.app.Activity
import com.zomato.ui.lib.organisms.snippets.helper.SnippetOverlayDecoration

/**
 * Overlay of the menu page's header snippets: none of the header rows is dimmed, so no row gets an
 * overlay colour.
 */
class OverlayConfigProvider(private val activity: Activity) : SnippetOverlayDecoration.Provider {
    override fun getOverlayColor(position: Int): Int? = null
}
