package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.CartDialogTracker
import com.library.zomato.ordering.data.OfferItemSelectionSheetModel
import com.library.zomato.ordering.menucart.helpers.OfferItemSelectionHelper

/** The offer item sheet's state: which kind of offer is picked (creds, a sushi freebie, a gold pack) and the freebie picks. */
class OfferItemSelectionSheetViewModel(private val sheetModel: OfferItemSelectionSheetModel?) {
    val credsSelected = MutableLiveData<Boolean>()
    val sushiFreebiesSelected = MutableLiveData<Boolean>()
    val zgoldPackSelected = MutableLiveData<Boolean>()

    /** The freebie picks; [repo] is the same helper. */
    val itemSelectionHelper = OfferItemSelectionHelper()
    val repo: OfferItemSelectionHelper get() = itemSelectionHelper

    val sourceId: String? get() = sheetModel?.sourceId
    val trackingTag: String? get() = sheetModel?.trackingTag
    val tracker: CartDialogTracker = sheetModel?.trackingData ?: CartDialogTracker()

    fun getSheetModel(): OfferItemSelectionSheetModel? = sheetModel
}
