package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.PopupObject
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A removable bill row of the cart; a tap shows its [popupObject] when it has one. */
class CartRemovableBillItemWithPopupData(
    @SerializedName("popup") @Expose val popupObject: PopupObject? = null,
    @SerializedName("bill_item_type") @Expose val billItemType: String? = null
) : UniversalRvData, Serializable
