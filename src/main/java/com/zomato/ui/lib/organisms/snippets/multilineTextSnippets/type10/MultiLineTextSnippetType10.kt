/*
 * Builds a title, a subtitle and a tag in code and fills them from MultiLineTextSnippetDataType10
 * in setData. The tag's tap goes through ClickDispatcher with type 12. The data class holds what
 * Gson reads from the title, subtitle and bottom_tag keys.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.reviewsFeed.feed.snippets.viewholder.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * Multi line text snippet type 10: its title and subtitle over a bottom tag; a tap on the tag hands the tag's
 * click action to the [interaction].
 */
class MultiLineTextSnippetType10 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onMultiLineTextSnippetType10BottomTagClicked(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null

    /**
     * Holds the last bound data for click handling; only setData writes it.
     */
    var data: MultiLineTextSnippetDataType10? = null
        private set

    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val bottomTag = ZTag(context)

    init {
        orientation = VERTICAL
        addView(title)
        addView(subtitle)
        addView(bottomTag)
        // The listener goes on the tag only, so a tap elsewhere on the snippet does nothing here.
        bottomTag.setOnClickListener(ClickDispatcher(this, 12))
    }

    fun setData(data: MultiLineTextSnippetDataType10?) {
        this.data = data
        AtomicViewUtils.setTextData(title, data?.titleData)
        AtomicViewUtils.setTextData(subtitle, data?.subtitleData)
        // A null tag hides the tag view, yet setTagData still receives the null, so no earlier tag
        // data is kept on a reused view.
        bottomTag.visibility = if (data?.bottomTag == null) GONE else VISIBLE
        bottomTag.setTagData(data?.bottomTag)
    }
}

/**
 * Every field is optional; a missing key leaves its view with no text data.
 */
class MultiLineTextSnippetDataType10(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("bottom_tag") val bottomTag: TagData? = null
) : BaseSnippetData()
