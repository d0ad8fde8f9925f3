package com.library.zomato.ordering.data.pro

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The action that opens the activation code sheet: its apply [button], whose click action (if any) runs on apply. */
data class ProApplyActivationCodeActionData(
    @Expose @SerializedName("button") val button: ButtonData? = null
) : Serializable
