package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Section header (type 4) above a list section: its title, its layout config, the height it takes
 * ([height], 0 when not measured) and how many cards of the section below fit the screen.
 */
data class SnippetHeaderType4DataV2(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("is_sticky")
    val isSticky: Boolean = false,
    @Expose
    @SerializedName("layout_config")
    val layoutConfigData: LayoutConfigData? = null,
    @Expose
    @SerializedName("visible_cards")
    val visibleCards: Float? = null
) : UniversalRvData, Serializable {
    var height: Int = 0
}
