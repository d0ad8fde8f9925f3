/*
 * Gives side insets to rows of the menu's list. For each adapter position, the decoration asks for
 * a spacing; positions that are valid and accepted by MenuSpacingConfigurationProvider3 get equal
 * left and right insets of sideSpacing and no vertical spacing, and all other positions get null.
 */
package com.library.zomato.ordering.menucart.rv

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

/**
 * Insets the rows of the menu's list ([adapter]) that [MenuSpacingConfigurationProvider3] picks
 * (headers, promo and rating rows) by [sideSpacing] from the page's sides.
 */
class MenuSpacingConfigurationProvider(
    private val sideSpacing: Int,
    private val adapter: UniversalAdapter
) : SpacingItemDecoration.SpacingConfigurationProvider {

    private val isSpaced = MenuSpacingConfigurationProvider3(adapter)

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        // The range check comes first, so an out-of-range position such as -1 returns null before
        // the predicate is asked.
        if (position !in adapter.items.indices || !isSpaced(position)) return null
        // The same inset on both sides and none above or below.
        return object : SpacingConfiguration {
            override fun getLeftSpacing(): Int = sideSpacing
            override fun getRightSpacing(): Int = sideSpacing
            override fun getTopSpacing(): Int = 0
            override fun getBottomSpacing(): Int = 0
        }
    }
}
