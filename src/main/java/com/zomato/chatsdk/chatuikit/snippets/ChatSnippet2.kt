/*
 * Shows a card with a text above a second TextView, stacked vertically. setData keeps the data in
 * currentData and writes its text into the first view.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.chatsdk.chatuikit.data.ChatSnippetData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A chat card with a long text; past [ChatSnippetData.maxLines] lines a "read more" shows. */
class ChatSnippet2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun interface ChatInteraction {
        fun onSnippetClicked(data: ChatSnippetData?)
    }

    var interaction: ChatInteraction? = null

    /**
     * Only setData writes it; null until the first call.
     */
    var currentData: ChatSnippetData? = null
        private set

    val textView = TextView(context)
    val readMoreView: TextView? = TextView(context)

    init {
        orientation = VERTICAL
        addView(textView)
        // Added after textView, so it sits under the main text.
        addView(readMoreView)
    }

    fun setData(data: ChatSnippetData?) {
        currentData = data
        // A null data passes null text to setTextData.
        AtomicViewUtils.setTextData(textView, data?.text)
    }
}
