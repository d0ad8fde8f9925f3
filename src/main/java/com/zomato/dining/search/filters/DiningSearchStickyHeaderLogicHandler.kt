package com.zomato.dining.search.filters

import android.view.View
import android.widget.LinearLayout
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.TabSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.ZTabSnippetType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.ZTabSnippetType6
import java.lang.reflect.Type

/**
 * Which sticky view the dining search shows over its list: the one that draws the row at the
 * sticking position (pills, a type 59 image snippet or a tab row), bound to that row; the others
 * are hidden.
 */
class DiningSearchStickyHeaderLogicHandler {

    /** A tab row sticks only when its config asks for it. */
    fun shouldShowStickyTab(tabSnippet: BaseTabSnippet?): Boolean =
        tabSnippet?.tabConfig?.shouldStickToTopOnScroll == true

    /**
     * Shows in [container] the view of [stickyViews] that draws the row at [index] of [adapter],
     * bound to it, and runs the action [stickyViewsActionMap] holds for its class. The pill states
     * of [modalMap] are applied to a pill row first. A tab row of type 5 that sticks above the
     * pills also shows in [tabAbovePillsView] when [showTabAbovePills] is set. [resetPosition]
     * scrolls a tab row back to its start.
     */
    fun handleStickyHeaders(
        container: LinearLayout?,
        adapter: UniversalAdapter,
        stickyViews: List<View>,
        stickyViewsActionMap: HashMap<Type, () -> Unit>,
        resetPosition: Boolean,
        modalMap: HashMap<String, FilterObject.FilterButtonState>,
        tabAbovePillsView: ZTabSnippetType5?,
        index: Int,
        showTabAbovePills: Boolean
    ) {
        container ?: return
        val item = ListUtils2.getItemSafely(index, adapter.items) as? UniversalRvData ?: return
        if (resetPosition) (item as? BaseTabSnippet)?.scrollX = 0
        var shown: View? = null
        stickyViews.forEach { view ->
            val bound = when {
                view is HorizontalPillView && item is HorizontalPillRvData -> {
                    applyButtonStates(item, modalMap)
                    view.setData(item)
                    true
                }
                view is ZV2ImageTextSnippetType59 && item is V2ImageTextSnippetDataType59 -> {
                    view.setData(item)
                    true
                }
                view is ZTabSnippetType6 && item is TabSnippetType6Data -> {
                    view.setData(item)
                    true
                }
                view is ZTabSnippetType5 && item is TabSnippetType5Data -> {
                    view.setData(item)
                    true
                }
                view is ZTabSnippetType4 && item is TabSnippetDataType4 -> {
                    view.setData(item)
                    true
                }
                else -> false
            }
            if (bound && shown == null) shown = view
            view.visibility = if (bound && shown == view) View.VISIBLE else View.GONE
        }
        val aboveTab = adapter.items.firstOrNull { it is TabSnippetType5Data } as? TabSnippetType5Data
        if (showTabAbovePills && item is HorizontalPillRvData && shouldShowStickyTab(aboveTab)) {
            tabAbovePillsView?.setData(aboveTab)
            tabAbovePillsView?.visibility = View.VISIBLE
        } else {
            tabAbovePillsView?.visibility = View.GONE
        }
        container.visibility = if (shown != null) View.VISIBLE else View.GONE
        if (shown != null) stickyViewsActionMap[item.javaClass]?.invoke()
    }

    private fun applyButtonStates(item: HorizontalPillRvData, modalMap: HashMap<String, FilterObject.FilterButtonState>) {
        if (modalMap.isEmpty()) return
        item.horizontalListItems?.forEach { pill ->
            val filterItem = (pill as? com.zomato.android.zcommons.filters.pills.vr.PillRenderer.PillData)?.data as? FilterObject.FilterItem ?: return@forEach
            modalMap[filterItem.parentModelID ?: return@forEach]?.isApplied?.let { filterItem.isApplied = it }
        }
    }
}
