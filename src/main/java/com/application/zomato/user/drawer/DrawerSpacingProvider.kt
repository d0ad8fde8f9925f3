/*
 * Supplies per-row spacing for the drawer's RecyclerView by letting each adapter item describe its
 * own spacing.
 */
package com.application.zomato.user.drawer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingHelper

/**
 * Provides spacing configurations to items in the drawer.
 */
class DrawerSpacingProvider constructor(
    val fragment: DrawerFragment,
) : SpacingHelper.SpacingProvider {

    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        // The item at the row's position is read from the fragment's adapter; when there is no
        // adapter, a null list is passed in.
        val item = CollectionUtils.getItem(position, fragment.adapter?.items)
        // Only items that themselves implement SpacingConfiguration get custom spacing; any other
        // item yields null.
        return if (item is SpacingConfiguration) {
            item
        } else {
            null
        }
    }

}
