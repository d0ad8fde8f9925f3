package com.zomato.ui.lib.organisms.snippets.inforail.type14

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/** Info rail type 14: a rail whose tap runs its data's action through the screen's [Listener]. */
class ZInfoRailType14 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onZInfoRailType14Clicked(clickAction: ActionItemData?)
    }

    /** Hears the rail's bottom container tapped, with the rail's data. */
    interface InfoRailInteraction {
        fun onZInfoRailType14BottomContainerClicked(data: InfoRailType14Data?)
    }

    var currentData: InfoRailType14Data? = null

    val clickAction: ActionItemData? get() = currentData?.clickAction
}

/** The data of info rail type 14: what a tap does. */
data class InfoRailType14Data(
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : BaseSnippetData()
