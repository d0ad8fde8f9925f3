package com.zomato.ui.atomiclib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The cell of one snippet (by its [id]) in a staggered grid: [width] and [height] in sections.
 * [totalSectionCount] is the section count of the grid the snippet belongs to (0 until the screen
 * sets it); the screen sets it to scale the cell against the page's widest grid.
 */
data class SectionsData(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("width") val width: Int? = null,
    @Expose @SerializedName("height") val height: Int? = null
) : Serializable {
    var totalSectionCount: Int = 0
}
