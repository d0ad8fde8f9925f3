package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** The separator a snippet config asks for after its snippet. */
data class SnippetConfigSeparator(
    @SerializedName("type") @Expose var type: String? = null,
    @SerializedName("color") @Expose var colorData: ColorData? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
) : Serializable {

    /** The separator row to put after the snippet; none when no kind is given. */
    val snippetConfigSeparatorType: SnippetConfigSeparatorType?
        get() = type?.let { SnippetConfigSeparatorType(it, colorData, bgColor) }
}
