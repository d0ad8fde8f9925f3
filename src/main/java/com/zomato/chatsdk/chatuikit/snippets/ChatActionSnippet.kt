package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A chat snippet whose tap is told to [interaction]. */
class ChatActionSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var interaction: Interaction? = null

    interface Interaction {
        fun onSnippetClicked()
    }
}
