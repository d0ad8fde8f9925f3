package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A promo card of a promo rail (v2): title, subtitle and what a tap opens; the menu's spacing rule tells it apart by type. */
open class MenuPromoV2Data : UniversalRvData, Serializable {
    @SerializedName("title") @Expose var title: TextData? = null
    @SerializedName("subtitle") @Expose var subtitle: TextData? = null
    @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null
}
