/*
 * Wraps an AccordionTextView as a list row: bind keeps the type 5 data and shows its text, and
 * toggleExpandState hands that same data back to the view.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type5

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionTextView

/** The row of an [AccordionSnippetDataType5]; [toggleExpandState] opens or closes it. */
class AccordionType5ViewHolder(val view: AccordionTextView) : RecyclerView.ViewHolder(view) {

    private var data: AccordionSnippetDataType5? = null

    fun bind(data: AccordionSnippetDataType5?) {
        this.data = data
        view.bindText(data)
    }

    /**
     * Before any bind, the view receives null.
     */
    fun toggleExpandState() = view.toggleExpandState(data)
}
