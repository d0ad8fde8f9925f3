package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The order tracking (crystal) page as the server sends it: the snippets the page shows and its blockers. */
class CrystalResponseV2 : Serializable {

    @Expose
    @SerializedName("items")
    var items: List<SnippetResponseData>? = null

    @Expose
    @SerializedName("header_data")
    var headerData: HeaderData? = null

    /** Seconds until the page asks again; no value or 0 stops polling (the order is over). */
    @Expose
    @SerializedName("polling_interval")
    var pollingInterval: Long? = null

    /** Where the order's live updates are pushed; none while the order has nothing live to show. */
    @Expose
    @SerializedName("mqtt_data")
    var mqttData: CrystalMqttData? = null

    @Expose
    @SerializedName("blocker_items")
    var blockerItems: List<BlockerItemData>? = null

    /** What the page's map shows; none while the order has no map. */
    @Expose
    @SerializedName("map_data")
    var mapData: MapData? = null
}
