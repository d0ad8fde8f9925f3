package com.zomato.ui.lib.organisms.snippets.accordion.type7

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineUtils

/**
 * Accordion snippet type 7 (see [AccordionSnippetType7Data]): a header with a title and an arrow
 * whose tap goes to the [interaction], and a content container shown while the data is expanded.
 */
class AccordionSnippetType7View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun handleAccordionSnippetType7Tap(data: AccordionSnippetType7Data?)
    }

    var data: AccordionSnippetType7Data? = null

    private val title = ZTextView(context)

    var arrowIcon: ZIconFontTextView? = ZIconFontTextView(context)

    val contentContainer = LinearLayout(context).apply { orientation = VERTICAL }

    init {
        orientation = VERTICAL
        addView(title)
        addView(arrowIcon)
        addView(contentContainer)
        val headerTap = View.OnClickListener {
            data?.let { it.expanded = !it.expanded }
            interaction?.handleAccordionSnippetType7Tap(data)
            refreshState(true)
        }
        title.setOnClickListener(headerTap)
        arrowIcon?.setOnClickListener(headerTap)
    }

    fun setContentExpanded(expanded: Boolean) {
        contentContainer.visibility = if (expanded) View.VISIBLE else View.GONE
    }

    /** Brings the arrow and the content in line with the data's expanded state. */
    fun refreshState(animate: Boolean) {
        val expanded = data?.expanded == true
        arrowIcon?.let { TimelineUtils.updateArrowIcon(it, expanded) }
        setContentExpanded(expanded)
        if (animate) contentContainer.requestLayout()
    }
}
