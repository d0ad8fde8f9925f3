/*
 * Supplies a spacing item decoration with each menu row's spacing, read from the adapter item at
 * that row's position in the fragment's list.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

/** Each row of [fragment]'s menu list ([recyclerView]) takes the spacing its data carries. */
class MenuItemSpacingProvider(
    private val fragment: MenuFragment,
    private val recyclerView: RecyclerView
) : SpacingItemDecoration.SpacingConfigurationProvider {

    /**
     * Yields null when the fragment has no adapter or items, the position is out of range, or the
     * item holds no spacing configuration.
     */
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
        (fragment.adapter?.items?.getOrNull(position) as? SpacingConfigurationHolder)?.spacingConfiguration
}
