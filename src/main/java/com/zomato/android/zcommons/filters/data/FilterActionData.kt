package com.zomato.android.zcommons.filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Data of a click action that opens the filters: which filter button was tapped. */
class FilterActionData(
    @SerializedName("filter_button_state") @Expose var filterButtonState: FilterObject.FilterButtonState? = null
) : Serializable
