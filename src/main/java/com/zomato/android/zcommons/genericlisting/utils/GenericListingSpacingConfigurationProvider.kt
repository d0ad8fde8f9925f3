package com.zomato.android.zcommons.genericlisting.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingHelper

/** Puts [spacing] pixels below every row of [adapter] that brings no spacing of its own. */
class GenericListingSpacingConfigurationProvider(
    private val spacing: Int,
    private val adapter: UniversalAdapter
) : SpacingHelper.SpacingProvider {

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        val item = adapter.currentItems.getOrNull(position) ?: return null
        if (item is SpacingConfigurationHolder && item.spacingConfiguration != null) return null
        return BottomSpacing(spacing)
    }

    private class BottomSpacing(private val bottom: Int) : SpacingConfiguration {
        override fun getLeftSpacing(): Int = 0
        override fun getRightSpacing(): Int = 0
        override fun getTopSpacing(): Int = 0
        override fun getBottomSpacing(): Int = bottom
    }
}
