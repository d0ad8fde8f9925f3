/*
 * Supplies per-row spacing to the spacing helper: only rows whose adapter item is a promo card get
 * equal left and right insets of the base spacing size with no vertical gap, and every other row
 * gets null.
 */
package com.library.zomato.ordering.offerwall.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingHelper
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.BasePromoCardData

/** Insets the promo cards of the list from the page's sides. */
class PromoDecorationProvider(private val fragment: PromoFragmentV2) : SpacingHelper.SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        // Any adapter other than a UniversalAdapter gets no spacing at all.
        val adapter = parent.adapter as? UniversalAdapter ?: return null
        // getOrNull turns a position outside the items, such as -1 or the list size, into null
        // rather than an exception.
        if (adapter.items.getOrNull(position) !is BasePromoCardData) return null
        val side = fragment.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        return object : SpacingConfiguration {
            override fun getLeftSpacing(): Int = side
            override fun getRightSpacing(): Int = side
            override fun getTopSpacing(): Int = 0
            override fun getBottomSpacing(): Int = 0
        }
    }
}
