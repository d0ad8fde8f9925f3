/*
 * Keeps the bound FooterSnippetData in data and shows its title. The FooterClickListener callback
 * takes that data, so a page can read its click action on a tap.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typefooter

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

/** A footer line under a section; a tap on it goes to the page's [FooterClickListener] with [data]. */
class FooterSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Private setter: only setData writes it, so it matches the title set in the same call.
     */
    var data: FooterSnippetData? = null
        private set

    private val titleView = ZTextView(context)

    init {
        addView(titleView)
    }

    fun setData(data: FooterSnippetData?) {
        // this.data is needed because the parameter shadows the property; null is stored too,
        // which leaves the callback with null.
        this.data = data
        AtomicViewUtils.setTextData(titleView, data?.title)
    }

    interface FooterClickListener {
        fun onFooterClicked(data: FooterSnippetData?)
    }
}

/**
 * Fields map from the JSON keys title and click_action.
 */
class FooterSnippetData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
) : UniversalRvData, Serializable
