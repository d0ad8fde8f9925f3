/*
 * Observes a healthy-meal item and copies its nutrition, its pill tags and the restaurant card
 * data into the first header row of the customisation list. It then redraws only that row. If the
 * list has no header row, nothing changes.
 */
package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.healthy.data.NextPageDataHealthy
import com.library.zomato.ordering.healthy.viewmodel.HealthyCustomisationViewModel
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData

class HealthyMealObserver(
    val fragment: MenuCustomizationFragment,
    val nextPageData: NextPageDataHealthy?
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        // The cast throws if the observed value is not a ZMenuItem, so this observer may only be
        // attached to a source that emits ZMenuItem.
        it as ZMenuItem
        val resCardData = nextPageData?.resCardData
        val headerIndex = fragment.getAdapter().items.indexOfFirst { item -> item is MenuCustomisationHeaderData }
        if (headerIndex >= 0) {
            val headerData = fragment.getAdapter().getItem(headerIndex) as? MenuCustomisationHeaderData
            if (headerData != null) {
                headerData.nutrition = it.nutrition
                headerData.resCardData = resCardData
                headerData.menuType = CustomizationType.HealthyMeal
                // Tags are replaced only when the item has secondaryPillTags; if the view model is
                // not a HealthyCustomisationViewModel or has no curator, the header gets an empty
                // list.
                it.secondaryPillTags?.let { pillTags ->
                    val viewModel = fragment.customisationViewModel() as? HealthyCustomisationViewModel
                    headerData.tagsList =
                        viewModel?.curator?.getTags(pillTags)?.mapNotNull { tag -> tag.tagData } ?: emptyList()
                }
                // A range of one starting at headerIndex refreshes just the header row.
                fragment.getAdapter().notifyItemRangeChanged(headerIndex, 1)
            }
        }
    }
}
