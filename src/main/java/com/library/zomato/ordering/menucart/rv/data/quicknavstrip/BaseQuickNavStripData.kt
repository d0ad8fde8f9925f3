package com.library.zomato.ordering.menucart.rv.data.quicknavstrip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A strip of quick links at the top of the menu; [actionData] is what a tap on it runs. */
open class BaseQuickNavStripData : UniversalRvData {
    @SerializedName("click_action")
    @Expose
    var actionData: ActionItemData? = null
}
