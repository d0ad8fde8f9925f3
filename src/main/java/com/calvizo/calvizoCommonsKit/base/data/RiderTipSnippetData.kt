package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The rider tip snippet's data; its [bottomButton] opens the tip cart. */
class RiderTipSnippetData(
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData = ButtonData()
) : Serializable
