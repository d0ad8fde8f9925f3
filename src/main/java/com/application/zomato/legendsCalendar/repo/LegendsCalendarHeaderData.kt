package com.application.zomato.legendsCalendar.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/** The legends calendar page's header: the media behind it. */
data class LegendsCalendarHeaderData(
    @Expose @SerializedName("bg_media") val bgMedia: Media? = null
) : Serializable
