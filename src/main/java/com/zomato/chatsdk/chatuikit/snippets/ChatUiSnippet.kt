package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/** A chat snippet that appears once it has been laid out. */
class ChatUiSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    companion object {
        /** Runs what [snippet] posted after its layout: the snippet becomes visible. */
        @JvmStatic
        fun onPostedRun(snippet: ChatUiSnippet) {
            snippet.visibility = View.VISIBLE
        }
    }
}
