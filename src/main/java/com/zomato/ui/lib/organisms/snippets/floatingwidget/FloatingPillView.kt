package com.zomato.ui.lib.organisms.snippets.floatingwidget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** A pill floating over a page; a tap on it runs the pill's action through [interaction]. */
class FloatingPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onPillClicked(clickAction: ActionItemData)
    }

    var pillData: FloatingPillData? = null
}

/** A floating pill: its text and what a tap does. */
data class FloatingPillData(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : BaseTrackingData()
