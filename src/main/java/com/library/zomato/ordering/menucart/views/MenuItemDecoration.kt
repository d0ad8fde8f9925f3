/*
 * Sets spacing around each row of a RecyclerView backed by a UniversalAdapter, based on the type
 * of the data item at the view's adapter position. Most branches read sushi spacing dimensions
 * through ResourceUtils. Some also look at the next item, or at the first child of a horizontal
 * list. The separator branch looks at the item before it. Item types that match no branch keep
 * all-zero offsets.
 */
package com.library.zomato.ordering.menucart.views

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.library.zomato.ordering.menucart.linkeddish.LinkedDishUtils
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemData
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemDataV2
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemDataV3
import com.library.zomato.ordering.menucart.rv.data.explore.MenuExploreItemData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztextview.MenuSearchAutoSuggestData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionType2Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3ImageTextSnippetDataType45

class MenuItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        // The base implementation zeroes outRect, so any side a branch does not set stays at 0.
        super.getItemOffsets(outRect, view, parent, state)

        var position = parent.getChildAdapterPosition(view)
        // With any other adapter type, the view gets no offsets beyond the zeroed base.
        val adapter = parent.adapter as? UniversalAdapter ?: return
        // An item that is not UniversalRvData becomes null here and matches no branch below.
        val item = adapter.getItem(position) as? UniversalRvData

        if (item is MenuFilterSearchData) {
            // Only a filter bar at position 0 gets extra bottom spacing; further down the list it
            // sits flush with the next row.
            if (position == 0) {
                outRect.bottom = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            } else {
                outRect.bottom = 0
            }
        } else if (item is MenuSearchAutoSuggestData) {
            outRect.bottom = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            // Auto-suggest rows always get base spacing below. They also get it above, except at
            // position 0, so the first suggestion is not pushed down from the top.
            if (position == 0) {
                outRect.top = 0;
            } else {
                outRect.top = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }
        } else if (item is ZV2ImageTextSnippetType70Data) {
            outRect.bottom = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            outRect.left = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            outRect.right = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        } else if (item is ZV3ImageTextSnippetDataType12) {
            outRect.bottom = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            outRect.left = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            outRect.right = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        } else if (item is ZV3ImageTextSnippetDataType45) {
            outRect.bottom = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            outRect.left = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            outRect.right = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        } else if (item is ZV3ImageTextSnippetDataType33 || item is ZV3ImageTextSnippetDataType57) {
            outRect.bottom = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            outRect.left = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            outRect.right = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        } else if (item is MenuRecommendedItemData) {
            outRect.bottom = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
        } else if (item is HorizontalRvData) {
            // Top spacing is added only when the horizontal list's first child is an auto-suggest
            // item. An empty list gives null from getItemOrNull, and therefore a top of 0.
            outRect.top = if (ListUtils2.getItemOrNull(0, (adapter.getItem(position) as HorizontalRvData).horizontalListItems) is MenuSearchAutoSuggestData) {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
            } else {
                0
            }
            // A horizontal row counts as recommended items when its first child is a V2 or V3
            // recommended item.
            val isRecommendedItems: Boolean =
                    ListUtils2.getItemOrNull(0, (adapter.getItem(position) as HorizontalRvData).horizontalListItems) is MenuRecommendedItemDataV2 ||
                            ListUtils2.getItemOrNull(0, (adapter.getItem(position) as HorizontalRvData).horizontalListItems) is MenuRecommendedItemDataV3
            // A recommended row gets loose spacing below unless the next item already provides a
            // gap as a separator or text renderer. For example, a recommended row followed by a
            // text renderer falls to the else branch and gets a bottom of 0.
            if (isRecommendedItems && adapter.getItem(position + 1) !is SnippetConfigSeparatorType && adapter.getItem(position + 1) !is ZTextViewItemRendererData) {
                outRect.bottom = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            } else {
                // In this branch, only rows whose first child is auto-suggest get macro spacing
                // below; every other horizontal row gets 0.
                outRect.bottom = if (ListUtils2.getItemOrNull(0, (adapter.getItem(position) as HorizontalRvData).horizontalListItems) is MenuSearchAutoSuggestData) {
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                } else {
                    0
                }
            }
        } else if (item is V2ImageTextSnippetDataType29) {
            outRect.left = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            outRect.right = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            // The first item gets only femto spacing on top; later ones get base spacing so
            // consecutive cards are separated.
            outRect.top = if (position == 0) {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            } else {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }
            // Mini spacing is used when an accordion comes directly after this item, and loose
            // spacing otherwise.
            outRect.bottom = if (adapter.getItem(position + 1) is AccordionType2Data) {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
            } else {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            }
        } else if (item is MenuExploreItemData) {
            // Explore items get the same micro padding on all four sides.
            val padding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            outRect.left = padding
            outRect.right = padding
            outRect.bottom = padding
            outRect.top = padding
        } else if (item is SnippetConfigSeparatorType) {
            // A separator's spacing depends on the item before it, so position is moved back by
            // one and reused as that index.
            position -= 1
            // Macro top spacing is added only when the previous item is a linked dish item;
            // otherwise the separator keeps zero offsets.
            if ((adapter.getItem(position) as? UniversalRvData)?.let { LinkedDishUtils.isLinkedDishItem(it) } == true) {
                outRect.top = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            }
        }
    }
}
