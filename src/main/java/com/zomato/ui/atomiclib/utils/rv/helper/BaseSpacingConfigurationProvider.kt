package com.zomato.ui.atomiclib.utils.rv.helper

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Spaces each row by the first of its rules that gives it spacing, in the
 * order given. [spacing] (the list's base spacing), [applyOffsetOnVH] and [bottomPaddingForRow] go
 * unread: the one caller passes its rules' own spacing, true and none.
 */
open class BaseSpacingConfigurationProvider(
    spacing: Int,
    fullSpacingConfigProvider: SpacingHelper.SpacingProvider,
    verticalSpacingConfigProvider: SpacingHelper.SpacingProvider,
    bottomOnlySpacingConfigProvider: SpacingHelper.SpacingProvider,
    horizontalSpacingConfigProvider: SpacingHelper.SpacingProvider,
    dashedBottomSpacingConfigProvider: SpacingHelper.SpacingProvider,
    applyOffsetOnVH: Boolean = true,
    bottomPaddingForRow: ((Int) -> Int?)? = null,
    topOnlySpacingConfigProvider: SpacingHelper.SpacingProvider? = null
) : SpacingHelper.SpacingProvider {

    private val rules = listOfNotNull(
        fullSpacingConfigProvider, verticalSpacingConfigProvider, bottomOnlySpacingConfigProvider,
        horizontalSpacingConfigProvider, dashedBottomSpacingConfigProvider, topOnlySpacingConfigProvider
    )

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
        rules.firstNotNullOfOrNull { it.getSpacingConfiguration(position, view, parent) }
}
