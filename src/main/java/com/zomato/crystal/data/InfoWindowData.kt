package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * The info window a marker of the tracking page's map opens: its [title], whether it is [visible]
 * now, and the action a tap on it runs ([clickAction], tracked as a click).
 */
class InfoWindowData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
) : BaseTrackingData() {
    /** Set while the window is open on the map. */
    var visible: Boolean? = null
}
