package com.zomato.ui.lib.organisms.separator.textseparator

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A separator line with a text in its middle ("OR", a section name). */
data class ZSeparatorWithTextData(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("separator_color") val separatorColor: ColorData? = null
) : UniversalRvData, Serializable
