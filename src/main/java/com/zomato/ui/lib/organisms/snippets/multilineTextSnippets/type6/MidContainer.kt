package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The middle of multiline text snippet type 6: lines that an icon at the end opens and closes ([isExpanded] 1 when open, 0 when closed). */
data class MidContainer(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitles") val subtitles: List<TextData>? = null,
    @Expose @SerializedName("end_icon") val endIcon: IconData? = null,
    @Expose @SerializedName("is_expanded") var isExpanded: Int? = null
) : Serializable
