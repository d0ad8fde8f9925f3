package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

/** Widget 144: the promise time the feed's header shows. */
data class BType144Data(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("title_color") val titleColor: ColorData? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null
) : BaseWidgetData()
