package com.zomato.ui.lib.organisms.snippets.accordion.type3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/**
 * Accordion snippet type 3: a header that opens and closes its [contentView]; a tap on the header
 * toggles [AccordionSnippetDataType3.expanded] and goes to [interaction].
 */
class AccordionSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun handleAccordionSnippetType3Tap(data: AccordionSnippetDataType3?)
    }

    var data: AccordionSnippetDataType3? = null

    /** The tracking key the expanded state is reported under. */
    val expandedKey: String = "expanded"

    val contentView: View = FrameLayout(context)

    init {
        orientation = VERTICAL
        addView(contentView)
        setOnClickListener {
            data?.let {
                it.expanded = it.expanded != true
                setExpandedState(it.expanded == true, true)
            }
            interaction?.handleAccordionSnippetType3Tap(data)
        }
    }

    /** Shows the content when [expanded]; [animate] is whether the change is animated. */
    fun setExpandedState(expanded: Boolean, animate: Boolean) {
        contentView.visibility = if (expanded) View.VISIBLE else View.GONE
    }
}

/** The data of accordion snippet type 3; [expanded] is whether its content shows. */
data class AccordionSnippetDataType3(
    @Expose @SerializedName("expanded") var expanded: Boolean? = null
) : BaseSnippetData()
