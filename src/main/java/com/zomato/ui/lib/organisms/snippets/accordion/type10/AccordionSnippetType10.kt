package com.zomato.ui.lib.organisms.snippets.accordion.type10

import android.content.Context
import android.util.AttributeSet
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.SnippetClickDispatcher
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionView
import java.io.Serializable

/** An item of an accordion type 10's expanded part: its title and what a tap on it does. */
data class AccordionSnippetDataType10ExpandedContainerItemData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : Serializable

/** Accordion snippet type 10: a title over a list of items; its [listener] hears taps on the items. */
class AccordionSnippetType10 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : AccordionView(context, attrs, defStyleAttr) {

    interface Listener {
        fun onZAccordionSnippetType10ItemClicked(item: AccordionSnippetDataType10ExpandedContainerItemData)
    }

    /** Shows [items] in the expanded part, one row each. */
    fun setItems(items: List<AccordionSnippetDataType10ExpandedContainerItemData>?) {
        contentView.removeAllViews()
        items?.forEach { item -> contentView.addView(ZTextView(context).also { AtomicViewUtils.setTextData(it, item.title); it.setOnClickListener(SnippetClickDispatcher(11, this, item)) }) }
    }
}
