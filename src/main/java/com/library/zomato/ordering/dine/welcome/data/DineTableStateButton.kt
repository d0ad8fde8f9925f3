package com.library.zomato.ordering.dine.welcome.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A dine-in sheet's button that changes with the table's state: the button of each state by name. */
data class DineTableStateButton(
    @SerializedName("states")
    @Expose
    val states: Map<String, DineTableStateButtonItem>? = null
) : Serializable

/** The button a [DineTableStateButton] shows in one state. */
data class DineTableStateButtonItem(
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null
) : Serializable
