package com.zomato.ui.atomiclib.utils.rv.helper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * How a row shares the width of a grid list: [spanCount] rows of this kind stand side by side.
 * [layoutSectionCount] is how many sections a horizontal layout shows per page.
 */
data class SpanLayoutConfig(
    @Expose
    @SerializedName("span_count")
    var spanCount: Int = 1,
    @Expose
    @SerializedName("layout_section_count")
    var layoutSectionCount: Int? = null,
) : Serializable
