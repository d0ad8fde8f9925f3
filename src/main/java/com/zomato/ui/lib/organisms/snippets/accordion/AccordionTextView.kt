package com.zomato.ui.lib.organisms.snippets.accordion

import android.content.Context
import android.util.AttributeSet
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** An accordion's text: the [title], the [subtitle] shown while expanded, and whether it is. */
open class AccordionTextData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("is_expanded") var isExpanded: Boolean? = null
) : BaseSnippetData()

/** An [AccordionView] whose expanded part is a text. */
open class AccordionTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AccordionView(context, attrs, defStyleAttr) {

    private val subtitle = ZTextView(context).also { contentView.addView(it) }

    fun bindText(data: AccordionTextData?) {
        setTitle(data?.title)
        AtomicViewUtils.setTextData(subtitle, data?.subtitle)
        setExpanded(data?.isExpanded == true)
    }

    /** Opens or closes the accordion and keeps the state in [data]. */
    fun toggleExpandState(data: AccordionTextData?) {
        val expanded = data?.isExpanded != true
        data?.isExpanded = expanded
        setExpanded(expanded)
    }
}
