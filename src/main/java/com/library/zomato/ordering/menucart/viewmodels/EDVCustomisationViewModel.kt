package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The customisation pages of an extra value offer (EDV) sheet: the rows of each page (tab) and
 * the page in view ([selectedIndex]). Shared by the sheet and its pages.
 */
class EDVCustomisationViewModel : ViewModel() {

    var selectedIndex: Int = 0

    private val itemsByTab = HashMap<Int, List<UniversalRvData>>()

    fun setItemsForTab(tabPosition: Int, items: List<UniversalRvData>) {
        itemsByTab[tabPosition] = items
    }

    fun getItemsForTab(tabPosition: Int): List<UniversalRvData> = itemsByTab[tabPosition].orEmpty()

    /** Nothing in the customisation holds the sheet open. */
    fun shouldPreventDismiss(): Boolean = false
}
