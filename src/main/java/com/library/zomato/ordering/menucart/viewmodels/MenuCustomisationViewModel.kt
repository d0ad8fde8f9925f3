package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.repo.CartRepo
import com.library.zomato.ordering.menucart.repo.MenuCustomisationRepository
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.curator.MenuCustomisationCurator
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The view model of a menu dish's customisation sheet, over the restaurant's cart ([repo]). */
abstract class MenuCustomisationViewModel(val repo: CartRepo?) : ViewModel(), MenuCustomisationBaseViewModel {
    abstract fun getOrderType(): OrderType?

    /** The dish as customised so far. */
    fun getMenuItem(): ZMenuItem? = currentItem

    /** The sheet's data side, which takes the dishes picked on the customisation page. */
    val repository = MenuCustomisationRepository()

    /** Settings of the sheet's rows (see [MenuCustomisationCurator]). */
    val curator = MenuCustomisationCurator()

    /** The dish row the sheet was opened from. */
    var menuItemData: MenuItemData? = null

    /** The sheet's rows, built anew by [MenuItemSelectionMapper] on each change of the dish. */
    val items: MutableList<UniversalRvData> = ArrayList()

    /** Whether the rows end with a second footer. */
    var showFooter: Boolean = false

    /** Index of the last section row followed by pills or a text field (null when none). */
    var pillSectionIndex: Int? = null

    /** Index of the last text field row (null when none). */
    var textFieldIndex: Int? = null

    /** The dish changed to [item]; its rows are about to be built. */
    abstract fun onMenuItemUpdated(item: ZMenuItem)

    /** Adds the rows of [item]'s option groups to [items]. */
    abstract fun addItemSections(item: ZMenuItem?)

    /** The option group rows are in [items]; the footers follow. */
    open fun onSectionsAdded() {}

    /** Index among the section rows of the section whose tab was chosen last (-1 before any). */
    var selectedTabSectionIndex: Int = -1
        private set

    /**
     * Tab [tabId] of the sheet's tab strip was chosen ([source] says how, "tab" for a tap): the
     * section row of the same id becomes the selected section and the rows show again
     * ([onTabSelected]). An id no section row has changes nothing.
     */
    fun selectTab(tabId: String, source: String) {
        val index = items.filterIsInstance<MenuCustomisationSectionData>().indexOfFirst { it.id == tabId }
        if (index < 0) return
        selectedTabSectionIndex = index
        onTabSelected()
    }

    /** Selects the pending tab [tabId] (see [selectTab]). */
    fun applySelection(tabId: String) = selectTab(tabId, "tab")

    /** A tab's section was selected ([selectedTabSectionIndex]); the rows are to show again. */
    protected abstract fun onTabSelected()
}
