package com.library.zomato.ordering.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The "open navigation sheet" action: the ways to reach the restaurant the sheet offers (none: no sheet). */
data class OpenNavigationActionSheetData(
    @SerializedName("actions") @Expose val actions: List<ActionItemData>? = null
) : Serializable
