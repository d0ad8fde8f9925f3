package com.zomato.dining.zomatoPayV3.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The pay page's header: its title (and the shorter one shown once the page is scrolled), the
 * subtitle and the icons beside them.
 */
data class ZomatoPayV3HeaderData(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("scrolled_title") @Expose val scrolledTitleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("icons") @Expose val icons: List<IconData>? = null
) : Serializable
