package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Image text snippet v3 type 29: a snippet with an icon at its right; taps on the icon go to [listener]. */
class ImageTextV3Type29View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onV3ImageTextSnippetType29IconClicked(rightIcon: IconData?)
    }

    var data: ImageTextSnippetDataV3Type29? = null

    /** Runs the right icon's action from the screen the snippet is on. */
    fun handleRightIconClick(clickAction: ActionItemData?) {
        val activity = AtomicViewUtils.getActivity(context) ?: return
        clickAction?.let { AtomicLibInit.provider?.handleClickAction(activity, it) }
    }
}

/** The data of image text snippet v3 type 29: its right icon. */
data class ImageTextSnippetDataV3Type29(
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null
) : BaseSnippetData()
