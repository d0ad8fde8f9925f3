/*
 * Gives each row of a RecyclerView its spacing for the spacing helper, looking up the row's item
 * in the adapter's current items by position.
 */
package com.zomato.dining.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

/** A row of [adapter] keeps the spacing it brings; any other row gets [spacing] pixels below it. */
class DiningHomeSpacingConfigV2(
    private val spacing: Int,
    private val adapter: UniversalAdapter
) : SpacingHelper.SpacingProvider {

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        // A position outside currentItems yields null, so that row gets no spacing configuration.
        val item = adapter.currentItems.getOrNull(position) ?: return null
        (item as? SpacingConfigurationHolder)?.spacingConfiguration?.let { return it }
        return object : SpacingConfiguration {
            override fun getLeftSpacing(): Int = 0
            override fun getRightSpacing(): Int = 0
            override fun getTopSpacing(): Int = 0
            /**
             * For example, a spacing of 16 gives 16 px below the row and 0 on the other three
             * sides.
             */
            override fun getBottomSpacing(): Int = spacing
        }
    }
}
