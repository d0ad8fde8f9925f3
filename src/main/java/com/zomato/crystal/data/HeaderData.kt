package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The order status container at the top of the tracking page. */
class HeaderData : Serializable {

    @Expose
    @SerializedName("title")
    var title: TextData? = null

    @Expose
    @SerializedName("subtitle")
    var subtitle: TextData? = null
}
