package com.application.zomato.legendsCalendar.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.tabbed.data.NavigationHeaderData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/** The legends calendar page's header: the media behind it and its navigation bar. */
data class LegendsCalendarHeaderData(
    @Expose @SerializedName("bg_media") val bgMedia: Media? = null,
    @Expose @SerializedName("navigation_header_data") val navigationHeaderData: NavigationHeaderData? = null
) : Serializable
