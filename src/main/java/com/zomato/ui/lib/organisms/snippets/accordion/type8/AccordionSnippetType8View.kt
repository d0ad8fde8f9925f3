package com.zomato.ui.lib.organisms.snippets.accordion.type8

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/** Accordion snippet type 8: an accordion with a button at its bottom, whose taps go to [interaction]. */
class AccordionSnippetType8View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onAccordion8BottomButtonClicked(clickAction: ActionItemData?)
    }

    var accordionData: AccordionSnippetDataType8? = null
}

/** The data of accordion snippet type 8: the button at its bottom. */
data class AccordionSnippetDataType8(
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null
) : BaseSnippetData()
