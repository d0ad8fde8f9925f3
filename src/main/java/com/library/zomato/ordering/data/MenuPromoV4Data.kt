package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A promo of the menu (v4) shown as a tag: its title and subtitle come from [tagData]. */
class MenuPromoV4Data(
    @SerializedName("tag_data")
    @Expose
    val tagData: TagData? = null
) : UniversalRvData, Serializable
