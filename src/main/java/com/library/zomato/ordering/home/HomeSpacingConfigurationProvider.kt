package com.library.zomato.ordering.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

/**
 * The top spacing of the home lists and the pages drawn like them: [spacing] pixels above each row
 * that [shouldApplyTopPadding] picks by its position; without a rule no row gets any.
 */
class HomeSpacingConfigurationProvider(
    private val spacing: Int,
    val shouldApplyTopPadding: ((Int) -> Boolean)? = null
) : SpacingItemDecoration.SpacingConfigurationProvider {

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        if (shouldApplyTopPadding?.invoke(position) != true) return null
        return object : SpacingConfiguration {
            override fun getLeftSpacing(): Int = 0
            override fun getRightSpacing(): Int = 0
            override fun getTopSpacing(): Int = spacing
            override fun getBottomSpacing(): Int = 0
        }
    }
}
