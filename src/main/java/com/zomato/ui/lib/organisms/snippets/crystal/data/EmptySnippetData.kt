package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * An empty row of a list: [spacingTop] pixels high, filled with [background]. With
 * [shouldRemoveOffset] the list's item offset around it is dropped.
 */
data class EmptySnippetData(
    @Expose
    @SerializedName("id")
    var id: String? = null,
    @Expose
    @SerializedName("spacing_top")
    val spacingTop: Int? = null,
    @Expose
    @SerializedName("bg_color")
    val background: ColorData? = null,
    var shouldRemoveOffset: Boolean? = null
) : UniversalRvData, Serializable {

    /** A row [spacingTop] pixels high. */
    constructor(spacingTop: Int) : this(null, spacingTop)
}
