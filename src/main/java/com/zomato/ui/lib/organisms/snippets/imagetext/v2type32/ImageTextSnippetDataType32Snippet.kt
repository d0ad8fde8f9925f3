package com.zomato.ui.lib.organisms.snippets.imagetext.v2type32

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar

/**
 * Image text snippet v2 type 32: a snippet with an action button that can show a loader
 * ([progressView]) while the button's action runs; taps on the button go to [listener].
 */
class ImageTextSnippetDataType32Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32)
    }

    var snippetData: V2ImageTextSnippetDataType32? = null

    val progressView: View = ProgressBar(context).also { it.visibility = View.GONE; addView(it) }
}
