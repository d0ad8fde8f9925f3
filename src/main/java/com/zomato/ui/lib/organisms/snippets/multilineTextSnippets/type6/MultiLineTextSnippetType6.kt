package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * Multiline text snippet type 6 ([MultiLineTextSnippetDataType6]): the middle container's title, and
 * its lines while it is expanded, with the icon that opens and closes it.
 */
class MultiLineTextSnippetType6 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val title = ZTextView(context)
    private val endIcon = ZIconFontTextView(context)
    private val lines = LinearLayout(context).apply { orientation = VERTICAL }

    init {
        orientation = VERTICAL
        addView(title)
        addView(endIcon)
        addView(lines)
    }

    /** Shows [data]; [animate] is whether the opening or closing is animated. */
    fun updateView(data: MultiLineTextSnippetDataType6?, animate: Boolean) {
        val midContainer = data?.midContainer
        AtomicViewUtils.setTextData(title, midContainer?.titleData)
        AtomicViewUtils.setIconData(endIcon, midContainer?.endIcon)
        lines.removeAllViews()
        val expanded = midContainer?.isExpanded == 1
        if (expanded) {
            midContainer?.subtitles?.forEach { line ->
                lines.addView(ZTextView(context).also { AtomicViewUtils.setTextData(it, line) })
            }
        }
        lines.visibility = if (expanded) View.VISIBLE else View.GONE
    }

    /** The same as [updateView], under the name other click sites use. */
    fun refreshView(data: MultiLineTextSnippetDataType6?, animate: Boolean) = updateView(data, animate)
}
