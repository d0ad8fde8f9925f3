package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.lib.snippets.SnippetResponseData

/** The data side of a dish's customisation sheet; [selectionHandler] takes the dishes picked on the customisation page. */
class MenuCustomisationRepository {

    val selectionHandler = SelectionHandler()

    /** The dish of the sheet as served (an empty dish before it loads). */
    var menuItem: ZMenuItem = ZMenuItem()

    /** Snippets shown above the dish's options in place of its own top snippets (none set: the dish's). */
    val searchResults = MutableLiveData<List<SnippetResponseData>?>()

    /** Snippets shown below the dish's options in place of its own bottom snippets (none set: the dish's). */
    val bottomSnippetsLiveData = MutableLiveData<List<SnippetResponseData>?>()

    /** Keeps the last dish picked on the customisation page, with the dish row the sheet was opened from. */
    class SelectionHandler {
        var lastSelection: Pair<CustomiseItemSelectResultModel, MenuItemData?>? = null
            private set

        fun onCustomiseItemSelected(result: CustomiseItemSelectResultModel, menuItemData: MenuItemData?) {
            lastSelection = result to menuItemData
        }
    }

    /** How many of a group's options are picked ([selectedCount]) against its [min] and [max]. */
    class GroupValidation(val selectedCount: Int, val min: Int, val max: Int) {
        fun isValid(): Boolean = selectedCount >= min && (max <= 0 || selectedCount <= max)
    }

    companion object {
        /** Counts the picked options of [group] (those with a quantity). */
        @JvmStatic
        fun validateGroup(group: ZMenuGroup): GroupValidation =
            GroupValidation(group.items.count { it.quantity > 0 }, group.min, group.max)
    }

    /**
     * Whether the section [id] (one with no option group of its own) holds a pick: a dish was
     * picked on the customisation page for the dish row of that id.
     */
    fun hasValidSelection(id: String): Boolean = selectionHandler.lastSelection?.second?.id == id
}
