package com.zomato.ui.lib.organisms.snippets.accordion.type11

import android.content.Context
import android.util.AttributeSet
import com.application.zomato.language.sideProfile.genericForm.MultiClickListener
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionView

/** Accordion snippet type 11: a title over content that a tap on the header opens and shuts ([isExpanded]). */
class AccordionSnippetType11 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AccordionView(context, attrs, defStyleAttr) {

    var isExpanded: Boolean = false
        private set

    init {
        setOnClickListener(MultiClickListener(this, 28))
    }

    companion object {
        @JvmStatic
        fun toggleExpansion(snippet: AccordionSnippetType11) {
            snippet.isExpanded = !snippet.isExpanded
            snippet.setExpanded(snippet.isExpanded)
        }
    }
}
