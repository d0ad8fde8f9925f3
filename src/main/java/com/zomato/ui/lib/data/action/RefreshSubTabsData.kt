package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An action asking the home lists of the sub tabs with these [ids] to load again. */
data class RefreshSubTabsData(
    @Expose
    @SerializedName("ids")
    val ids: List<String>? = null
) : Serializable
