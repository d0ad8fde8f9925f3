package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * One tab of the tab snippets that open a list in place (types 3, 4 and 6): title, image, whether
 * it is selected, what it does when tapped and the list it shows.
 */
data class TabSnippetItemData(
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,
    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null,
    @Expose
    @SerializedName("is_selected")
    override var isSelected: Boolean? = null,
    @Expose
    @SerializedName("click_action")
    val tabClickAction: ActionItemData? = null,
    @Expose
    @SerializedName("tab_data")
    override val tabData: TabData? = null
) : BaseTabSnippetItem, Serializable {

    override var curatedChildRvItems: MutableList<UniversalRvData>? = null

    override fun getClickAction(): ActionItemData? = tabClickAction
}
