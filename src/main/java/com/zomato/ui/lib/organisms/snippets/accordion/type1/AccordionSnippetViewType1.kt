/*
 * Defines type 1 accordion data on top of AccordionTextData, and a view that shows it through
 * AccordionTextView.bindText. setData keeps the bound item in accordionData, and a click listener
 * is set once on the whole view in init.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import android.content.Context
import android.util.AttributeSet
import com.application.zomato.qrScanner.view.DispatchingClickListener
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionTextData
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionTextView

/** Accordion snippet type 1: a title and the subtitle shown while expanded. */
class AccordionSnippetDataType1(title: TextData? = null, subtitle: TextData? = null, isExpanded: Boolean? = null) :
    AccordionTextData(title, subtitle, isExpanded)

/** Accordion snippet type 1 (see [AccordionSnippetDataType1]); its [interaction] hears the expand taps. */
class AccordionSnippetViewType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction
) : AccordionTextView(context, attrs, defStyleAttr), DataBindable<AccordionSnippetDataType1> {

    interface Interaction {
        fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1)
    }

    /**
     * Private setter, so only setData writes it and it always holds the last bound item, null
     * included.
     */
    var accordionData: AccordionSnippetDataType1? = null
        private set

    init {
        setOnClickListener(DispatchingClickListener(this, 28))
    }

    /**
     * A null data is stored as well and is still passed on to bindText.
     */
    override fun setData(data: AccordionSnippetDataType1?) {
        accordionData = data
        bindText(data)
    }
}
