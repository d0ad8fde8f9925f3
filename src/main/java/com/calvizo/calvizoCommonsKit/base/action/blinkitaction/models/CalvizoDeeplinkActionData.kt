package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An action that opens [url], a deep link of the quick-delivery app or a web page. */
data class CalvizoDeeplinkActionData(
    @Expose @SerializedName("url") val url: String?
) : Serializable
