/*
 * Rebuilds the customisation screen's row list when the selected menu item changes. It notifies
 * the view model and lets it append the item's sections. It then appends a spacer, the curated top
 * snippets with rounded outer corners, any curated bottom snippets and the footers. Last, it
 * records the index of the section that precedes the pills or text field, and the index of the
 * last text field.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.arch.core.util.Function
import com.application.zomato.R
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.FooterData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.data.ItemCookingInstructionData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData

class MenuItemSelectionMapper(val viewModel: MenuCustomisationViewModel) : Function<ZMenuItem?,
    MutableList<UniversalRvData>> {

    /**
     * A null item throws NullPointerException at the !! below, before any row is built.
     */
    override fun apply(updateItem: ZMenuItem?): MutableList<UniversalRvData>? {
        viewModel.onMenuItemUpdated(updateItem!!)

        // top snippets from the repository, else from the item itself
        val curatedSections = mutableListOf<UniversalRvData>()
        // The elvis branch runs only when searchResults has no value. addAll returns a non-null
        // Boolean, so a present but empty search result still skips the item's own top snippets.
        viewModel.repository.searchResults.value?.let {
            curatedSections.addAll(
                SearchResultCurator.curate(it)
            )
        } ?: run {
            updateItem?.customizationSnippets?.topSnippets?.let {
                curatedSections.addAll(
                    SearchResultCurator.curate(
                        it
                    )
                )
            }
        }

        val rvItems = viewModel.items
        // oldSize is taken before addItemSections runs, so the rows that call appends are not
        // counted in the threshold computed later.
        val oldSize = rvItems.size
        viewModel.addItemSections(updateItem)
        rvItems.add(
            rvItems.size,
            EmptySnippetData(
                spacingTop = ResourceUtils.getDimensionPixelOffset(R.dimen.size_6),
                background = ColorData("indigo", "050")
            )
        )
        var index = 0
        val firstTopSection = CollectionUtils.getSafely(index, curatedSections)
        // The top radius is set only when the first curated row has none. Rows that are not
        // CornerRadiusData are passed over by the safe casts.
        if ((firstTopSection as? CornerRadiusData)?.topRadius == null) {
            CollectionUtils.getSafely(0, curatedSections)?.run {
                (this as? CornerRadiusData)?.topRadius =
                    MenuCartUIHelper.cornerRadius.toFloat()
            }
        }
        // The last curated row likewise gets a bottom radius only if none is set. A single curated
        // row can therefore receive both radii.
        CollectionUtils.getSafely(curatedSections.size - 1, curatedSections)?.run {
            if ((this as? CornerRadiusData)?.bottomRadius == null) {
                (this as? CornerRadiusData)?.bottomRadius =
                    MenuCartUIHelper.cornerRadius.toFloat()
            }
        }
        rvItems.addAll(
            rvItems.size,
            curatedSections
        )
        // Example: with 2 rows before the call and 3 curated sections, size is 6. After the spacer
        // and those 3 rows, the list holds at least 6 rows, plus whatever addItemSections
        // appended, before onSectionsAdded runs.
        val size = oldSize + 1 + curatedSections.size
        //add footer
        viewModel.onSectionsAdded()
        // Bottom snippets take the repository's LiveData value first and fall back to the item's
        // own bottomSnippets. If both are null, nothing is appended.
        if (rvItems.isNotEmpty()) {
            (viewModel.repository.bottomSnippetsLiveData.value
                ?: updateItem?.customizationSnippets?.bottomSnippets)?.let {
                rvItems.addAll(
                    SearchResultCurator.curate(it)
                )
            }
            if (rvItems.size >= size) {
                rvItems.add(
                    FooterData(
                        background = ColorData(
                            "indigo",
                            "050"
                        )
                    )
                )
            }
            // When showFooter is set, a second FooterData follows, so the list can end with two
            // footers.
            if (viewModel.showFooter) {
                rvItems.add(
                    FooterData(
                        background = ColorData(
                            "indigo",
                            "050"
                        )
                    )
                )
            }
        }
        var sectionBeforePillsIndex: Int? = null
        // If several section rows sit directly before pills or a text field, the loop keeps the
        // last one's index. With no match, pillSectionIndex becomes null.
        for (i in rvItems.indices) {
            val currentData = CollectionUtils.getSafely(i, rvItems)
            val nextData = CollectionUtils.getSafely(i + 1, rvItems)
            if (currentData is MenuCustomisationSectionData && (nextData is HorizontalPillRvData || nextData is TextFieldData)) {
                sectionBeforePillsIndex = i
            }
        }
        viewModel.pillSectionIndex = sectionBeforePillsIndex

        for (i in 0 until rvItems.size) {
            val rvData = CollectionUtils.getSafely(i, rvItems)
            val isCookingInstruction = rvData is ItemCookingInstructionData
        }
        // textFieldIndex is the index of the last TextFieldData row, or null when there is none.
        viewModel.textFieldIndex = rvItems.withIndex()
            .lastOrNull { it.value is TextFieldData }?.index
        // The returned list is the one read from viewModel.items, with every new row appended to
        // it.
        return rvItems
    }
}
