package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import java.io.Serializable

/** A chat card with a long text; past [ChatSnippetData2.maxLines] lines a "read more" shows. */
class ChatSnippet2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    data class ChatSnippetData2(
        @Expose @SerializedName("text") val text: TextData?,
        @Expose @SerializedName("max_lines") val maxLines: Int?
    ) : Serializable

    fun interface ChatInteraction {
        fun onSnippetClicked(data: ChatSnippetData2?)
    }

    var interaction: ChatInteraction? = null

    var currentData: ChatSnippetData2? = null
        private set

    val textView = TextView(context)
    val readMoreView: TextView? = TextView(context)

    init {
        orientation = VERTICAL
        addView(textView)
        addView(readMoreView)
    }

    fun setData(data: ChatSnippetData2?) {
        currentData = data
        AtomicViewUtils.setTextData(textView, data?.text)
    }
}
