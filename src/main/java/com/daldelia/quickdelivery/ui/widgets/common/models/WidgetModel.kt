package com.daldelia.quickdelivery.ui.widgets.common.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One widget of the quick-delivery feed with its [data]. */
data class WidgetModel<T>(
    @Expose @SerializedName("data") val data: T? = null
)
