/*
 * Builds a vertical two-line text snippet in code. Each setData call rewrites the title and
 * subtitle and replaces the click listener, so the listener always wraps the most recently bound
 * data.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.red.screens.cancelmembership.MultiClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Text snippet type 10 (see [TextSnippetType10Data]): its title and subtitle; a tap goes to [interaction] with the data. */
class TextSnippetType10View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onTextSnippetType10Clicked(data: TextSnippetType10Data?)
    }

    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)

    /**
     * The title is added first, so it sits above the subtitle.
     */
    init {
        orientation = VERTICAL
        addView(title)
        addView(subtitle)
    }

    fun setData(data: TextSnippetType10Data?) {
        AtomicViewUtils.setTextData(title, data?.title)
        AtomicViewUtils.setTextData(subtitle, data?.subtitle)
        // Null data sets a null listener, which drops any earlier handler. Otherwise a new
        // MultiClickListener wraps this view and the data.
        setOnClickListener(data?.let { MultiClickListener(13, this, it) })
    }
}
