package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Placement of a floating view: [position] is one of [Position]'s types. */
class Config(
    @SerializedName("position") @Expose var position: String? = null
) : Serializable
