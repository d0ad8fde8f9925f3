package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Asks the order tracking page to reload, or to run [alternateActions] instead when given. */
class RefreshCrystalPageData(
    @SerializedName("alternate_actions") @Expose var alternateActions: List<ActionItemData>? = null
) : Serializable {

    /** Whether the page shows its loader while it reloads; null shows it. */
    @SerializedName("should_show_loader") @Expose var shouldShowLoader: Boolean? = null
}
