package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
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

    /** Who tracks the sheet's button taps. */
    fun interface Tracker {
        fun trackButtonClick(selectedCount: Int, selectionText: String, isPickupFlow: Boolean)
    }

    /** The order the offer is for. */
    fun interface Repo {
        fun isPickupFlow(): Boolean
    }

    var tracker: Tracker? = null
    var repo: Repo? = null

    /** The rows picked so far, their count and their summary text. */
    private val selection = ArrayList<UniversalRvData>()
    val selectedCount = MutableLiveData(0)
    val selectionText = MutableLiveData<String>()

    /** The picked rows once the user submits them. */
    val submittedSelection = MutableLiveData<List<UniversalRvData>>()

    fun getSelection(): List<UniversalRvData> = selection.toList()

    /** A page after the one in view. */
    fun shouldProceedToNextStep(): Boolean = selectedIndex < itemsByTab.size - 1

    fun proceedToNextStep(smoothScroll: Boolean) {
        selectedIndex++
    }

    fun shouldSubmitSelection(): Boolean = selection.isNotEmpty()

    fun submitSelection(rows: List<UniversalRvData>) {
        submittedSelection.value = rows
    }
}
