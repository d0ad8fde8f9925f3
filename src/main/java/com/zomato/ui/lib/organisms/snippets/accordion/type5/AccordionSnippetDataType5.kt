package com.zomato.ui.lib.organisms.snippets.accordion.type5

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionTextData

/**
 * Accordion snippet type 5 (e.g. a question and its answer), with the card's corners and paddings
 * that the list sets from the snippet's config.
 */
class AccordionSnippetDataType5(title: TextData? = null, subtitle: TextData? = null, isExpanded: Boolean? = null) :
    AccordionTextData(title, subtitle, isExpanded) {
    @Transient var topRadius: Float? = null
    @Transient var bottomRadius: Float? = null
    @Transient var cornerRadius: Float? = null
    @Transient var layoutConfigData: LayoutConfigData? = null
}
