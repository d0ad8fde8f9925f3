/*
 * Supplies the side spacings for the donation cart rows. SidesSpacingConfigProvider holds four
 * side flags and, for each row, returns the config's between spacing on the flagged sides and zero
 * on the others. Each subclass only fixes the flags. Rows that carry their own spacing
 * configuration, and positions beyond the adapter's current items, get null.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.home.HomeSpacingConfigV2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingHelper

/**
 * The spacing rules of [FeedingIndiaSpacingConfiguration]. Each gives
 * [spacingConfig]'s between spacing on the sides its name says to every row of [adapter] that brings
 * no spacing of its own.
 */
open class SidesSpacingConfigProvider(
    private val adapter: UniversalAdapter,
    private val spacingConfig: HomeSpacingConfigV2,
    private val left: Boolean,
    private val top: Boolean,
    private val right: Boolean,
    private val bottom: Boolean
) : SpacingHelper.SpacingProvider {

    /**
     * Called by the item decoration for each row position.
     */
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        // A position outside the current items gets null.
        val item = adapter.currentItems.getOrNull(position) ?: return null
        // A row that has its own spacing configuration gets null, leaving its spacing to that
        // configuration.
        if ((item as? SpacingConfigurationHolder)?.spacingConfiguration != null) return null
        // One value feeds every flagged side. For example, with a between spacing of 16, the
        // Vertical provider gives top 16 and bottom 16, with left and right 0.
        val spacing = spacingConfig.betweenSpacing
        return object : SpacingConfiguration {
            override fun getLeftSpacing(): Int = if (left) spacing else 0
            override fun getRightSpacing(): Int = if (right) spacing else 0
            override fun getTopSpacing(): Int = if (top) spacing else 0
            override fun getBottomSpacing(): Int = if (bottom) spacing else 0
        }
    }
}

/** All four sides. */
class FullSpacingConfigProvider(adapter: UniversalAdapter, spacingConfig: HomeSpacingConfigV2) :
    SidesSpacingConfigProvider(adapter, spacingConfig, true, true, true, true)

/** Top and bottom. */
class VerticalSpacingConfigProvider(adapter: UniversalAdapter, spacingConfig: HomeSpacingConfigV2) :
    SidesSpacingConfigProvider(adapter, spacingConfig, false, true, false, true)

/** Bottom only. */
class BottomOnlySpacingConfigProvider(adapter: UniversalAdapter, spacingConfig: HomeSpacingConfigV2) :
    SidesSpacingConfigProvider(adapter, spacingConfig, false, false, false, true)

/** Left and right. */
class HorizontalSpacingConfigProvider(adapter: UniversalAdapter, spacingConfig: HomeSpacingConfigV2) :
    SidesSpacingConfigProvider(adapter, spacingConfig, true, false, true, false)

/** The bottom, as plain spacing (no dash is drawn). */
class DashedBottomSpacingConfigProvider(adapter: UniversalAdapter, spacingConfig: HomeSpacingConfigV2) :
    SidesSpacingConfigProvider(adapter, spacingConfig, false, false, false, true)

/** Top only. */
class TopOnlySpacingConfigProvider(adapter: UniversalAdapter, spacingConfig: HomeSpacingConfigV2) :
    SidesSpacingConfigProvider(adapter, spacingConfig, false, true, false, false)
