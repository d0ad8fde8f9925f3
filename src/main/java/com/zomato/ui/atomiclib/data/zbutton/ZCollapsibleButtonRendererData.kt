package com.zomato.ui.atomiclib.data.zbutton

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A list row of a button that collapses to its icon: the button, parsed from the widget data. */
class ZCollapsibleButtonRendererData(
    @SerializedName("button") @Expose val zButtonItemData: ZButtonItemData? = null,
    @SerializedName("is_collapsed") @Expose var isCollapsed: Boolean? = null
) : UniversalRvData, Serializable
