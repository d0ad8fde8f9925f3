package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A menu promo (v6): its tag's text and subtitle are the promo's title and subtitle. */
class MenuPromoV6Data(
    @SerializedName("tag") @Expose val tagData: TagData? = null
) : UniversalRvData, Serializable
