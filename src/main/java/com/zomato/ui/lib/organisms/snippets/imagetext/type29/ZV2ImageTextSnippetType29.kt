package com.zomato.ui.lib.organisms.snippets.imagetext.type29

import android.content.Context
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** Image text snippet v2 type 29; the end button of its bottom row goes to a [Listener]. */
class ZV2ImageTextSnippetType29(context: Context) : FrameLayout(context) {

    interface Listener {
        fun onType29ButtonClicked(clickAction: ActionItemData?)
    }

    /** The snippet's bottom row with its end button. */
    class BottomContainer(@Expose @SerializedName("end_button") val endButtonData: ButtonData? = null) : Serializable

    class Data(@Expose @SerializedName("bottom_container") val bottomContainer: BottomContainer? = null) : Serializable

    var currentData: Data? = null
}
