package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.models.TabRendererData
import java.io.Serializable

/**
 * A switch of tabs with a text button at its end; the button of the selected tab
 * ([SwitchData.selectedPosition]) is the one shown, and its taps go to [atomTvEndInteractionListener].
 */
class ZTvSwitchWithEndTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface EndInteractionListener {
        fun onRightTextTapped(clickAction: ActionItemData)
    }

    data class SwitchData(
        @Expose @SerializedName("tabs") val tabs: List<TabRendererData>? = null,
        @Expose @SerializedName("selected_position") var selectedPosition: Int? = null
    ) : Serializable

    var switchData: SwitchData? = null

    var atomTvEndInteractionListener: EndInteractionListener? = null
}
