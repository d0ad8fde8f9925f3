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

    @Expose
    @SerializedName("refresh_button")
    var refreshButtonData: RefreshButtonData? = null
}

/** The page's refresh button: a second tap within [delay] seconds of the last refresh only shows progress. */
class RefreshButtonData : Serializable {

    @Expose
    @SerializedName("delay")
    var delay: Long? = null
}
