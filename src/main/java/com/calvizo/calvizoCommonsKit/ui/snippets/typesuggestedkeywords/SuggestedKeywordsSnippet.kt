/*
 * Renders one keyword row. A single text view, added in the constructor, shows the item's
 * TextData, and the item stays readable through item for whatever handles clicks through
 * ItemListener. SuggestedKeywordItem is the Gson model behind each row and carries both the text
 * and the click action.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** One suggested search keyword; a tap goes to the page's [ItemListener] with the keyword [item]. */
class SuggestedKeywordsSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    var item: SuggestedKeywordItem? = null
        private set

    private val textView = ZTextView(context)

    init {
        addView(textView)
    }

    /**
     * Stores the item before drawing it. A null item passes null text data to AtomicViewUtils.
     */
    fun setItem(item: SuggestedKeywordItem?) {
        this.item = item
        AtomicViewUtils.setTextData(textView, item?.text)
    }

    interface ItemListener {
        fun onTypeSuggestedKeywordsItemClicked(item: SuggestedKeywordItem?)
    }
}

/**
 * Gson reads both fields only through their serialized names, so renaming the Kotlin properties
 * does not change parsing.
 */
class SuggestedKeywordItem(
    @SerializedName("text") @Expose val text: TextData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
) : UniversalRvData, Serializable
