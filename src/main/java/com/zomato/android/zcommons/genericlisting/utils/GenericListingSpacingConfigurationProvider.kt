/*
 * Acts as the spacing source for a SpacingHelper, which asks for each row's config by adapter
 * position.
 */
package com.zomato.android.zcommons.genericlisting.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingHelper
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2

/**
 * Puts [spacing] pixels below every row of [adapter] that brings no spacing of its own, and sets its
 * section headers' words [spacing] pixels in from the list's sides.
 */
class GenericListingSpacingConfigurationProvider(
    private val spacing: Int,
    private val adapter: UniversalAdapter
) : SpacingHelper.SpacingProvider {

    /**
     * Returns null for a position past adapter.currentItems, leaving that row without added
     * spacing.
     */
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        val item = adapter.currentItems.getOrNull(position) ?: return null
        // Rows that carry their own spacingConfiguration keep it; this provider adds nothing to
        // them.
        if (item is SpacingConfigurationHolder && item.spacingConfiguration != null) return null
        // The header inset subtracts the list's left padding, so the words end up spacing pixels
        // from the edge in total. For example, spacing 16 with padding 8 gives 8, and padding 20
        // gives 0 after coercion. The left padding sets both sides.
        val side = if (item is SnippetHeaderType4DataV2) (spacing - parent.paddingLeft).coerceAtLeast(0) else 0
        return BottomSpacing(side, spacing)
    }

    /**
     * Never adds top spacing; rows are separated only by the bottom gap.
     */
    private class BottomSpacing(private val side: Int, private val bottom: Int) : SpacingConfiguration {
        override fun getLeftSpacing(): Int = side
        override fun getRightSpacing(): Int = side
        override fun getTopSpacing(): Int = 0
        override fun getBottomSpacing(): Int = bottom
    }
}
