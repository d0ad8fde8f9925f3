package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The customisation pages of an extra value offer (EDV) sheet: the page in view ([selectedIndex]).
 * Shared by the sheet and its pages. Nothing hands it rows for a page (tab), so each page is empty.
 */
class EDVCustomisationViewModel : ViewModel() {

    var selectedIndex: Int = 0

    fun getItemsForTab(tabPosition: Int): List<UniversalRvData> = emptyList()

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

    /** A page after the one in view: none holds rows. */
    fun shouldProceedToNextStep(): Boolean = false

    fun proceedToNextStep(smoothScroll: Boolean) {
        selectedIndex++
    }

    fun shouldSubmitSelection(): Boolean = selection.isNotEmpty()

    fun submitSelection(rows: List<UniversalRvData>) {
        submittedSelection.value = rows
    }
}
