package com.zomato.ui.lib.organisms.snippets.timeline.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.Footer
import java.io.Serializable

/**
 * Timeline type 2: one step of a timeline (e.g. a refund's): its header (title and right icon),
 * a subtitle shown while expanded, and a footer. A collapsible step opens and closes on a tap.
 */
class TimelineDataType2(
    @Expose @SerializedName("header") val header: Header? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("footer") val footer: Footer? = null,
    @Expose @SerializedName("is_collapsible") val isCollapsible: Boolean? = null,
    @Expose @SerializedName("is_expanded") var isExpanded: Boolean? = null
) : CustomRecyclerViewData(), UniversalRvData, Serializable {

    data class Header(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("right_icon") val rightIcon: IconData? = null
    ) : Serializable
}
