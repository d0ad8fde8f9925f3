/*
 * Holds the snack bar's button as Gson reads it from the "button" key; it is private and read only
 * through getButton.
 */
package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The gold snack bar's content: its button. */
class GoldSnackBarData(
    @Expose @SerializedName("button") private val button: ButtonData? = null
) : Serializable {

    fun getButton(): ButtonData? = button
}
