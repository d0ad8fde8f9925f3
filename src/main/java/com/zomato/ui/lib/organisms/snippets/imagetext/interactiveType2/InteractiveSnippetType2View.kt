/*
 * Shows interactive snippet type 1 data in an image, title and subtitle view, and hands its click
 * handling to a ViewClickDispatcher built from this view. The view holds the nullable interaction
 * for a tap to reach.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2

import android.content.Context
import android.util.AttributeSet
import com.application.zomato.tabbed.fragment.ViewClickDispatcher
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView

/** Interactive snippet type 2, shown as type 1's data; a tap goes to [interaction]. */
class InteractiveSnippetType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : ImageTitleSubtitleView<InteractiveSnippetDataType1>(context, attrs, defStyleAttr) {

    /**
     * A fun interface, so a Kotlin lambda can be passed as the interaction. The data is nullable,
     * so a view with nothing bound can still report a tap.
     */
    fun interface Interaction {
        fun onInteractiveSnippetType2Clicked(data: InteractiveSnippetDataType1?)
    }

    init {
        setOnClickListener(ViewClickDispatcher(this, 25))
    }
}
