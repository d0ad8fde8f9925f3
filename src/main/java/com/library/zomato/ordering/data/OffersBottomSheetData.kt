package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** The data of a menu header's offers action: the ids of the offers its bottom sheet lists. */
data class OffersBottomSheetData(
    @SerializedName("offer_ids")
    @Expose
    val offerIdList: List<String>? = null
) : ActionData, Serializable
