package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What a feed widget is tracked as: its id and name, and extra properties its events carry. */
data class WidgetMeta(
    @Expose @SerializedName("widget_id") val widgetId: String?,
    @Expose @SerializedName("widget_name") val widgetName: String?,
    @Expose @SerializedName("custom_data") val customData: Map<String, Any?>?
) : Serializable
