package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The order status container at the top of the tracking page. */
class HeaderData : BaseTrackingData() {

    @Expose
    @SerializedName("title")
    var title: TextData? = null

    @Expose
    @SerializedName("subtitle")
    var subtitle: TextData? = null

    /** The user's other orders on the way, to switch the page to; absent with none. */
    @Expose
    @SerializedName("switch_order")
    var switchOrderData: SwitchOrderData? = null

    @Expose
    @SerializedName("refresh_button")
    var refreshButtonData: RefreshButtonData? = null
}

/** The page's refresh button: a second tap within [delay] seconds of the last refresh only shows progress. */
class RefreshButtonData : BaseTrackingData() {

    @Expose
    @SerializedName("delay")
    var delay: Long? = null
}

/** The order switcher of the header: its [title] and the rows of the active orders. */
class SwitchOrderData : BaseTrackingData() {

    @Expose
    @SerializedName("title")
    var title: TextData? = null

    @Expose
    @SerializedName("active_orders")
    var activeOrders: List<UniversalRvData>? = null
}
