/*
 * Builds an accordion as a vertical stack: a horizontal header row with the title and the expand
 * icon, then a vertical content container that subclasses and holders fill. setExpanded shows or
 * hides that container and has TimelineHelper set the icon for the same state.
 */
package com.zomato.ui.lib.organisms.snippets.accordion

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineHelper

/**
 * An accordion: a header ([title] and the expand chevron) over a [contentView] shown only while
 * expanded.
 */
open class AccordionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val title = ZTextView(context)
    val expandIcon = ZIconFontTextView(context)
    val contentView = LinearLayout(context).apply { orientation = VERTICAL }

    init {
        orientation = VERTICAL
        addView(LinearLayout(context).apply {
            // Width 0 with weight 1 gives the title all the header width the icon leaves, which
            // keeps the icon at the right end.
            addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(expandIcon)
        })
        addView(contentView)
    }

    fun setTitle(titleData: TextData?) {
        AtomicViewUtils.setTextData(title, titleData)
    }

    fun setExpanded(expanded: Boolean) {
        // GONE rather than INVISIBLE, so a collapsed accordion takes no space.
        contentView.visibility = if (expanded) View.VISIBLE else View.GONE
        TimelineHelper.applyExpandState(expandIcon, expanded)
    }
}
