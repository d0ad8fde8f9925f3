package com.zomato.ui.lib.organisms.snippets.imagetext.type39

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.RightToggleButtonProvider

/**
 * Image text snippet type 39: a snippet with a toggle button at its right; a tap on the button goes
 * to [interaction] with a [RightButtonCallback] that sets the button's new state.
 */
class ImageTextSnippetType39View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onType39RightButtonClicked(data: ImageTextSnippetDataType39?, callback: RightButtonCallback)
    }

    var data: ImageTextSnippetDataType39? = null

    /** Lets the screen set the toggle state of [view]'s right button once the tap's action is done. */
    class RightButtonCallback(private val view: ImageTextSnippetType39View) {
        fun onToggleStateChanged(isSelected: Boolean) {
            view.data?.rightToggleButton?.isSelected = isSelected
        }
    }
}

/** The data of image text snippet type 39: its right toggle button. */
data class ImageTextSnippetDataType39(
    @Expose @SerializedName("right_toggle_button") override val rightToggleButton: ToggleButtonData? = null
) : BaseSnippetData(), RightToggleButtonProvider
