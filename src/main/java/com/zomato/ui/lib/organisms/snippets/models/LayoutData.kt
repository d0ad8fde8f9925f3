package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.PagingConfig
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.SectionsData
import java.io.Serializable

/**
 * How a snippet response is laid out: its id, the layout type ("carousel", "grid",
 * "staggered_horizontal"...), the snippet type of its items, the section count of a staggered grid
 * with the cells of its snippets ([sectionsData]), the auto scroll of a carousel and how it pages
 * ([pagingConfig]).
 */
data class LayoutData(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("layout_type")
    val layoutType: String? = null,
    @Expose
    @SerializedName("snippet_type")
    val snippetType: String? = null,
    @Expose
    @SerializedName("section_count")
    val sectionCount: Int? = null,
    @Expose
    @SerializedName("should_auto_scroll")
    val shouldAutoScroll: Boolean? = null,
    @Expose
    @SerializedName("auto_scroll_duration")
    val autoScrollDuration: Double? = null,
    @Expose
    @SerializedName("initial_auto_scroll_delay")
    val initialAutoScrollDelay: Double? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("sections_data")
    val sectionsData: List<SectionsData>? = null,
    @Expose
    @SerializedName("paging_config")
    val pagingConfig: PagingConfig? = null
) : Serializable
