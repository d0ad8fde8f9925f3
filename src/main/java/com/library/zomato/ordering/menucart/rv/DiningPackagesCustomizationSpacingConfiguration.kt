/*
 * Chooses spacing for rows of a dining package customisation list from the type of the adapter
 * item at a position and of its immediate neighbours. SpacingConfigItemDecoration calls
 * getSpacingConfiguration for each view. This provider reads the previous, current and next items
 * and returns the configuration of the first rule that fits. When no rule fits it returns null, so
 * the item gets no configuration from here.
 */
package com.library.zomato.ordering.menucart.rv

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomizationGroupTemplateWithAccordianData
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigItemDecoration
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.separator.separatoritem.SeparatorItemData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2

class DiningPackagesCustomizationSpacingConfiguration(val adapter: UniversalAdapter) :
    SpacingConfigItemDecoration.SpacingConfigProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        // Neighbours come from adapter.items rather than from the views, so the rules follow the
        // data order. An is-check on a null neighbour is false, so a rule that needs a missing
        // neighbour is skipped.
        val previousItem = ListUtils2.getOrNull(position - 1, adapter.items)
        val currentItem = ListUtils2.getOrNull(position, adapter.items)
        val nextItem = ListUtils2.getOrNull(position + 1, adapter.items)

        // Branches are tried from top to bottom and the first match wins. In a run of section,
        // pill row, text field, the pill row gets DiningPackagesSpacing1, and the text field,
        // whose previous item is the pill row, gets DiningPackagesSpacing2.
        return when {
            previousItem is MenuCustomisationSectionData &&
                    currentItem is HorizontalPillRvData &&
                    nextItem is TextFieldData -> DiningPackagesSpacing1()

            previousItem is HorizontalPillRvData &&
                    currentItem is TextFieldData -> DiningPackagesSpacing2()

            previousItem is EmptySnippetData &&
                    currentItem is HorizontalRvData &&
                    nextItem is SeparatorItemData -> DiningPackagesSpacing3()

            // Any separator gets DiningPackagesSpacing4, including one that follows the horizontal
            // row matched by the rule above.
            currentItem is SeparatorItemData -> DiningPackagesSpacing4()

            currentItem is SnippetHeaderType4DataV2 -> DiningPackagesSpacing5()

            currentItem is MenuCustomizationGroupTemplateWithAccordianData -> DiningPackagesSpacing6()

            else -> null
        }
    }
}
