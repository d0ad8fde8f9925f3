/*
 * Describes one top-of-search snippet as Gson reads it. It holds title and subtitle text, icons
 * and an image, a click action, and background corner radii and colour, which it exposes through
 * GradientColorHolder. It also serves as a recycler row through RecyclerItem and RvItemData.
 */
package com.zomato.library.locations.search.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvItemData

import java.io.Serializable

import com.zomato.ui.atomiclib.data.interfaces.GradientColorHolder

data class TopSearchSnippetV2(
    // Texts
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,

    // Icons
    @Expose @SerializedName("icon") val icon: IconData? = null,
    @Expose @SerializedName("image") val leftImage: ImageData? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,

    // Actions
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,

    // Background config
    @Expose @SerializedName("top_radius") override var topRadius: Float? = null,
    @Expose @SerializedName("bottom_radius") override var bottomRadius: Float? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,

    // dynamic height decides if it's an empty snippet
    @Expose @SerializedName("snippet_height") var snippetHeight: Int? = null

) : Serializable, RecyclerItem, RvItemData, GradientColorHolder {

    /**
     * Returns the constant 10 for every instance, whatever fields are set.
     */
    override fun getType(): Int = 10

    /**
     * Any non-null height counts, including 0. A height of 0 gives true, while null gives false
     * even when every other field is null.
     */
    fun isEmptySnippet() = snippetHeight != null
}
