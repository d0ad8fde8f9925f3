package com.library.zomato.ordering.home

import com.zomato.android.zcommons.genericlisting.utils.GenericListingSpacingConfigurationProvider
import com.zomato.ui.atomiclib.data.interfaces.GradientColorHolder
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingHelper

/**
 * The spacing of the home lists (and the pages drawn like them): [betweenSpacing] pixels below
 * every row of [adapter] that brings no spacing of its own.
 */
class HomeSpacingConfigV2(val betweenSpacing: Int, adapter: UniversalAdapter) :
    SpacingHelper.SpacingProvider by GenericListingSpacingConfigurationProvider(betweenSpacing, adapter) {

    /** Whether the rows are offset by the spacing (always, here). */
    val applyOffsetOnVH: Boolean = true

    /** The bottom spacing of the row at a position, when it differs from its rule's; none here. */
    val bottomPaddingForRow: ((Int) -> Int?)? = null

    companion object {
        /** Whether a row with a background ([holder]) brings its own spacing, so needs no spacer next to it. */
        @JvmStatic
        fun hasBgSpacing(holder: GradientColorHolder?): Boolean =
            (holder as? SpacingConfigurationHolder)?.spacingConfiguration != null
    }
}
