/*
 * Holds a tab snippet's data as read from JSON through Gson: the title, the items of type
 * TabSnippetItemDataType5, the right button, id, tab config and background colour are each bound
 * to a key. subTabConfig, areChildViewsAlreadyCreated and isNonSticky lack @Expose, so a Gson
 * instance limited to exposed fields leaves them at their defaults.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.GradientColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.HomeTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig

/**
 * The generated equals and hashCode cover every constructor property, mutable ones included, so
 * changing id, tabConfig or isNonSticky changes equality.
 */
data class TabSnippetType5Data(

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("items")
    override val items: List<TabSnippetItemDataType5>? = null,

    var subTabConfig: TabConfig? = null,

    @Expose
    @SerializedName("right_button")
    override val rightButton: ButtonData? = null,

    @Expose
    @SerializedName("id")
    override var id: Int? = null,

    @Expose
    @SerializedName("tab_config")
    override var tabConfig: TabConfig? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    override var areChildViewsAlreadyCreated: Boolean? = null,

    var isNonSticky: Boolean = false

) : BaseSnippetData(), HomeTabSnippet,
    GradientColorHolder {

    // Kept outside the constructor so it is not part of equals/hashCode/toString
    override var scrollX: Int? = null
}
