/*
 * Shows the sticky header area when the data carries a sticky header snippet and hides it
 * otherwise. When shown, the snippet is curated into adapter items. The empty view and main
 * container get the data's background color, and the recycler container gets recyclerBgColor.
 * Optional corner rounding follows, and the items are handed to the sticky header adapter last.
 */
package com.library.zomato.ordering.searchv14

import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.data.StickyHeaderSnippetData
import com.library.zomato.ordering.searchv14.source.curators.SnippetCurator
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

internal class SearchV14FragmentObserveStickyGenericHeader1(private val fragment: SearchV14Fragment) : (StickyHeaderSnippetData?) -> Unit {
    override fun invoke(it: StickyHeaderSnippetData?) {
        // Null data and data without a snippet both take the hide branch. That branch leaves the
        // backgrounds, corners and adapter items as they were.
        if (it?.stickyHeaderSnippet != null) {
            fragment.stickyHeaderLayout?.visibility = View.VISIBLE
            fragment.middleLayout?.visibility = View.VISIBLE
            fragment.emptyView?.visibility = View.VISIBLE
            val items = SnippetCurator.curateSnippets(
                listOf(it.stickyHeaderSnippet)
            ).toMutableList()
            // Falls back to sushi_white when the context is null or the resolved color is null.
            fragment.emptyView?.setBackgroundColor(
                fragment.context?.let { context ->
                    AtomicViewUtils.resolveColor(context, it.bgColorData)
                } ?: ResourceUtils.getColor(R.color.sushi_white)
            )
            fragment.container?.setBackgroundColor(
                fragment.context?.let { context ->
                    AtomicViewUtils.resolveColor(context, it.bgColorData)
                } ?: ResourceUtils.getColor(R.color.sushi_white)
            )
            fragment.recyclerContainer?.setBackgroundColor(fragment.recyclerBgColor)
            val cornerRadius = it.cornerRadius
            if (cornerRadius != null) {
                // cornerRadius is in dp and is converted to pixels once. The same pixel value,
                // with the second argument 0, is then applied to the empty view, recycler
                // container and header layout.
                val cardCornerRadius = AtomicViewUtils.dpToPx(cornerRadius)
                AtomicViewUtils.setRoundedCorners(
                    cardCornerRadius,
                    0,
                    fragment.emptyView
                )
                AtomicViewUtils.setRoundedCorners(
                    cardCornerRadius,
                    0,
                    fragment.recyclerContainer
                )
                AtomicViewUtils.setRoundedCorners(
                    cardCornerRadius,
                    0,
                    fragment.headerLayout
                )
            }
            fragment.stickyHeaderAdapter.setItems(items)
        } else {
            fragment.stickyHeaderLayout?.visibility = View.GONE
            fragment.middleLayout?.visibility = View.GONE
            fragment.emptyView?.visibility = View.GONE
        }
    }
}
