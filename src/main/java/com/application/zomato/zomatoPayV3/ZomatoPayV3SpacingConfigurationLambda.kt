/*
 * Decides, per adapter position, whether a cart row gets top spacing by looking at the row's type
 * together with the types of the rows just before and after it. A fixed list of type pairings
 * gives a yes or no, and rows with a positive top radius get spacing. Anything unmatched defers to
 * the home spacing provider's shouldApplyTopPadding, and the result is false when that provider
 * has none.
 */
package com.application.zomato.zomatoPayV3

import com.library.zomato.ordering.home.HomeSpacingConfigurationProvider
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.TopRadiusProvider
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.inforail.type14.InfoRailType14Data
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.tips.ZTipsSnippetDataType1
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2

/**
 * Lambda to determine if an item should have top spacing in Zomato Pay V3 context.
 */
class ZomatoPayV3SpacingConfigurationLambda(
    private val adapter: UniversalAdapter,
    private val homeSpacingConfigurationProvider: HomeSpacingConfigurationProvider
) : Function1<Int, Boolean> {
    override fun invoke(position: Int): Boolean {
        val currentItem = adapter.getItem(position)
        // Neighbours are read through CollectionUtils.getSafely at position - 1 and position + 1;
        // a null neighbour matches none of the is checks below.
        val prevItem = CollectionUtils.getSafely(position - 1, adapter.items)
        val nextItem = CollectionUtils.getSafely(position + 1, adapter.items)
        // Branches are tried top to bottom and the first match wins, so order decides conflicts.
        // For example, a TextSnippetType4Data row after another TextSnippetType4Data returns true
        // from the third branch and never reaches the later rule that gives TextSnippetType4Data
        // rows false; the same row after a separator falls to the fourth branch and returns false.
        // Any row after a TextSnippetType4Data gets true unless it is a separator or the next row
        // is a ZTipsSnippetDataType1. A TopRadiusProvider with a null or zero radius falls through
        // to the provider.
        return when {
            (currentItem is SnippetConfigSeparatorType &&
                    (prevItem is ZTipsSnippetDataType1 || prevItem is TextSnippetType4Data)) -> false
            (prevItem is TextSnippetType4Data) && (nextItem is ZTipsSnippetDataType1) -> false
            (prevItem is TextSnippetType4Data) -> true
            (prevItem is SnippetConfigSeparatorType) && (currentItem is TextSnippetType4Data) -> false
            (currentItem is ImageTextCheckBox3Data) -> false
            (currentItem is ImageTextSnippetDataType13) && (prevItem is SnippetHeaderType4DataV2) -> false
            (currentItem is V2ImageTextSnippetDataType10) && (nextItem is SnippetHeaderType4DataV2) -> true
            (currentItem is TextSnippetType4Data) -> false
            (currentItem is V2ImageTextSnippetDataType59) -> false
            (currentItem is V2ImageTextSnippetDataType72) -> false
            (currentItem is SnippetHeaderType4DataV2) -> true
            (currentItem is TextSnippetType15Data) && (prevItem is SnippetHeaderType4DataV2) -> true
            (currentItem is ImageTextSnippetDataType40) && (prevItem is SnippetHeaderType4DataV2) -> false
            (currentItem is SnippetConfigSeparatorType && prevItem is CartOrderItemData) -> false
            (currentItem is ZButtonItemRendererData) && (prevItem is SnippetConfigSeparatorType) -> false
            (currentItem is PlanWidgetSnippetDataType4) -> true
            (currentItem is V3ImageTextSnippetDataType22) -> false
            (currentItem is InfoRailType14Data) -> false
            (currentItem as? TopRadiusProvider)?.topRadius?.let { it > 0f } == true -> true
            else -> homeSpacingConfigurationProvider.shouldApplyTopPadding?.invoke(position) ?: false
        }
    }
}
