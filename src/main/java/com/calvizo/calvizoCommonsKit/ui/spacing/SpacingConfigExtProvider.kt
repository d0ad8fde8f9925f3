/*
 * Connects the list decoration's spacing callback to a SpacingHelper: it looks up the row's data
 * by position and lets the helper decide the spacing.
 */
package com.calvizo.calvizoCommonsKit.ui.spacing

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingHelper as RowSpacingHelper

/** Gives a spacing decoration the spacing [spacingHelper] sets for each row of [adapter]. */
class SpacingConfigExtProvider(
    private val adapter: UniversalAdapter,
    private val spacingHelper: SpacingHelper
) : RowSpacingHelper.SpacingProvider {
    /**
     * getOrNull hands the helper null for a position outside adapter.items, and the default helper
     * then returns no spacing. The view and parent arguments are not used.
     */
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
        spacingHelper.getSpacingConfiguration(position, adapter.items.getOrNull(position))
}
