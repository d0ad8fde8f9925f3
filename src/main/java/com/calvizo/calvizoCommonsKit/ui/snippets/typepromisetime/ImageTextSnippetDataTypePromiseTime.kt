package com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The feed's promise time header: when the order would arrive (title) and its note (subtitle) on its colour. */
data class ImageTextSnippetDataTypePromiseTime(
    @Expose @SerializedName("title") var titleData: TextData? = null,
    @Expose @SerializedName("subtitle") var subtitleData: TextData? = null,
    @Expose @SerializedName("bg_color") val backgroundColor: ColorData? = null,
    @Expose @SerializedName("show_shadow_header") val showShadowHeader: Boolean? = null,
    /** How far below the top of the list the header sticks (px). */
    val topOffset: Int? = null,
    val layoutConfigData: LayoutConfigData? = null
) : UniversalRvData
