package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A view floating over a home tab (a toggle, a video overlay...): [type] names what
 * [floatingViewData] holds, [config] where it sits.
 */
class TabFloatingViewData(
    @SerializedName("type") @Expose var type: String? = null,
    @SerializedName("data") @Expose var floatingViewData: Any? = null,
    @SerializedName("config") @Expose var config: Config? = null
) : Serializable
