package com.application.zomato.red.screens.search.recyclerview.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A gold membership banner row of the search results, with its button. */
data class GoldBannerItemData(
    @SerializedName("button") @Expose val buttonData: ButtonData? = null
) : UniversalRvData, Serializable
