package com.zomato.ui.atomiclib.utils.rv.helper

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Stand-in (session 26): spaces each row by the first of its rules that gives it spacing, in the
 * order given; [bottomPaddingForRow], when set, replaces the bottom spacing of a row, and with
 * [applyOffsetOnVH] false no row is offset. [spacing] is the list's base spacing.
 */
open class BaseSpacingConfigurationProvider(
    val spacing: Int,
    fullSpacingConfigProvider: SpacingHelper.SpacingProvider,
    verticalSpacingConfigProvider: SpacingHelper.SpacingProvider,
    bottomOnlySpacingConfigProvider: SpacingHelper.SpacingProvider,
    horizontalSpacingConfigProvider: SpacingHelper.SpacingProvider,
    dashedBottomSpacingConfigProvider: SpacingHelper.SpacingProvider,
    private val applyOffsetOnVH: Boolean = true,
    private val bottomPaddingForRow: ((Int) -> Int?)? = null,
    topOnlySpacingConfigProvider: SpacingHelper.SpacingProvider? = null
) : SpacingHelper.SpacingProvider {

    private val rules = listOfNotNull(
        fullSpacingConfigProvider, verticalSpacingConfigProvider, bottomOnlySpacingConfigProvider,
        horizontalSpacingConfigProvider, dashedBottomSpacingConfigProvider, topOnlySpacingConfigProvider
    )

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        if (!applyOffsetOnVH) return null
        val picked = rules.firstNotNullOfOrNull { it.getSpacingConfiguration(position, view, parent) } ?: return null
        val bottom = bottomPaddingForRow?.invoke(position) ?: return picked
        return object : SpacingConfiguration {
            override fun getLeftSpacing(): Int = picked.getLeftSpacing()
            override fun getRightSpacing(): Int = picked.getRightSpacing()
            override fun getTopSpacing(): Int = picked.getTopSpacing()
            override fun getBottomSpacing(): Int = bottom
        }
    }
}
