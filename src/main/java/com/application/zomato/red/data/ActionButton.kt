package com.application.zomato.red.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The button of an action card: its title. */
data class ActionButton(
    @SerializedName("title") @Expose val title: String? = null
) : Serializable
