package com.zomato.ui.lib.organisms.snippets.accordion.type8

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import java.io.Serializable

/** Accordion snippet type 8: an accordion with a button at its bottom, whose taps go to [interaction]. */
class AccordionSnippetType8View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onAccordion8BottomButtonClicked(clickAction: ActionItemData?)

        fun onAccordion8ExpandCollapseButtonClicked(expanded: Boolean?)
    }

    var accordionData: AccordionSnippetDataType8? = null

    /** The accordion's body, shown while expanded. */
    val contentContainer = LinearLayout(context).apply { orientation = VERTICAL }

    init {
        orientation = VERTICAL
        addView(contentContainer)
    }

    private fun isExpanded() = accordionData?.expandCollapseConfig?.isExpanded() == true

    /** The accordion marked open or closed as its data says. */
    fun updateExpandCollapseState() {
        isActivated = isExpanded()
    }

    /** The body shown or hidden as its data says. */
    fun updateViews() {
        contentContainer.visibility = if (isExpanded()) VISIBLE else GONE
    }
}

/** The data of accordion snippet type 8: the button at its bottom and whether it is open. */
data class AccordionSnippetDataType8(
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    @Expose @SerializedName("expand_collapse_config") val expandCollapseConfig: ExpandCollapseConfig? = null
) : BaseSnippetData()

/** Whether an accordion is open. */
class ExpandCollapseConfig(@Expose @SerializedName("is_expanded") private var expanded: Boolean? = null) : Serializable {
    fun isExpanded() = expanded
    fun setExpanded(expanded: Boolean?) {
        this.expanded = expanded
    }
}
