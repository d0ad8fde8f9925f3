package com.zomato.ui.lib.organisms.snippets.accordion.type2

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionType2Data
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionView

/**
 * The list row of an accordion type 2: its title over its subtitle, shown while expanded; its host
 * tells the [listener] of taps on a collapsible one.
 */
class AccordionType2ViewHolder(
    val view: AccordionView,
    val listener: Listener?
) : RecyclerView.ViewHolder(view) {

    interface Listener {
        fun onAccordionClicked(position: Int, data: AccordionType2Data)
    }

    var currentData: AccordionType2Data? = null
        private set

    private val subtitle = ZTextView(view.context).also { view.contentView.addView(it) }

    fun bind(data: AccordionType2Data?) {
        currentData = data
        view.setTitle(data?.titleData)
        AtomicViewUtils.setTextData(subtitle, data?.subtitleData)
        view.setExpanded(data?.isExpanded == true)
    }
}
