package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The curtain of a home tab's header: the action run once the curtain has hidden the header. */
class CurtainData(
    @SerializedName("on_hide_success_action") @Expose val onHideSuccessAction: ActionItemData? = null
) : Serializable
