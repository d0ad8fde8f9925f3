package com.zomato.ui.atomiclib.data.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A check box of a snippet: whether it is ticked and what ticking it does. */
data class CheckBoxData(
    @Expose @SerializedName("is_checked") var isChecked: Boolean? = null,
    @Expose @SerializedName("click_action") val clickActionData: ActionItemData? = null,
    /** The tint of the box. */
    @Expose @SerializedName("color") val color: ColorData? = null
) : Serializable
