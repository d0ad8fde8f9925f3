package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A separator row between snippets: its kind (e.g. "line", "thick"), colour and background. */
data class SnippetConfigSeparatorType(
    @SerializedName("type") @Expose var type: String? = null,
    @SerializedName("color") @Expose var colorData: ColorData? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
) : UniversalRvData, Serializable
