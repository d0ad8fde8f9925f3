/*
 * Carries one routing record as a Jumbo table row: each field copies its Builder value once, at
 * construction, under the JSON name its annotation gives.
 */
package com.library.zomato.jumbo2.tables

import com.google.gson.annotations.SerializedName

/** One route the app took: from which state and screen, by which router, for which link. */
class UserLifecycle(builder: Builder) : TrackingTable {

    @SerializedName("state_of_app")
    val stateOfApp: String? = builder.stateOfApp

    @SerializedName("screen_name")
    val screenName: String? = builder.screenName

    @SerializedName("router_name")
    val routerName: String? = builder.routerName

    @SerializedName("deeplink_format")
    val deeplinkFormat: String? = builder.deeplinkFormat

    @SerializedName("url_handler_name")
    val urlHandlerName: String? = builder.urlHandlerName

    /**
     * This Builder has no build(), so a row is made by passing a filled Builder to the public
     * constructor; any field left unset stays null.
     */
    class Builder {
        var stateOfApp: String? = null
        var screenName: String? = null
        var routerName: String? = null
        var deeplinkFormat: String? = null
        var urlHandlerName: String? = null
    }
}
