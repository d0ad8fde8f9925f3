package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** An action that depends on the page's selected tab: the first of [tabs] listing that tab runs. */
data class TabsActionData(
    @Expose @SerializedName("tabs") val tabs: List<TabAction>? = null
) : ActionData, Serializable {

    /** The action to run when one of [tabIds] is selected. */
    data class TabAction(
        @Expose @SerializedName("tab_ids") val tabIds: List<String>? = null,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
    ) : Serializable
}
