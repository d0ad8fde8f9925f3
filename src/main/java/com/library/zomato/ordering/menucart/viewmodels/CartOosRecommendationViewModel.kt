package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.data.CartOosRecommendationData
import com.library.zomato.ordering.menucart.helpers.MenuPayloadHelper
import com.library.zomato.ordering.menucart.repo.CartOosRecommendationRepo
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.HeaderData

/** The state of the sheet of replacements for out-of-stock dishes. */
class CartOosRecommendationViewModel : ViewModel() {
    /** Tells which of the sheet's rows a cart payload is meant for. */
    val rvDataCurator = MenuPayloadHelper()

    /** The sheet's repo and what opened the sheet. */
    lateinit var repository: CartOosRecommendationRepo
    lateinit var data: CartOosRecommendationData

    val headerLiveData = MutableLiveData<HeaderData?>()
    val commonErrorOverlayLiveData = MutableLiveData<NitroOverlayData?>()

    /** A button's click action, for the sheet's host to run. */
    val clickActionEvent = MutableLiveData<ActionItemData?>()

    /** The unavailable dishes ([CartOosRecommendationData.unavailableItemDetails]) leave the sheet's cart. */
    fun removeUnavailableItems() {
        val unavailable = data.unavailableItemDetails.orEmpty().mapNotNull { it.catelogueId }.toSet()
        repository.items = repository.items?.filterNot { it.id in unavailable }
    }
}
