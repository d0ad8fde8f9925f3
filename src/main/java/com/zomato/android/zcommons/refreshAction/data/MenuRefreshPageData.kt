package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Asks the menu page to reload, with the postback params its deeplink should carry from now on. */
class MenuRefreshPageData(
    @SerializedName("deeplink_postback_params") @Expose var deeplinkPostbackParams: String? = null
) : Serializable
