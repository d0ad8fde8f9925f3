package com.library.zomato.ordering.menucart.rv.viewholders

import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.crystal.data.ChooseSnippetItemData

/**
 * A choose-snippet option: its title beside a radio mark that shows whether it is the chosen one.
 * A tap goes to [interaction]; the mark changes only when the page marks the option chosen.
 */
class ChooseSnippetItemVH(private val radioButton: RadioButton, private val interaction: ChooseSnippetItemInteraction?) :
    RecyclerView.ViewHolder(radioButton) {

    private var data: ChooseSnippetItemData? = null

    init {
        radioButton.setOnClickListener {
            radioButton.isChecked = data?.isSelected == true
            data?.let { interaction?.onChooseSnippetItemClick(it) }
        }
    }

    fun bind(item: ChooseSnippetItemData) {
        data = item
        AtomicViewUtils.setTextData(radioButton, item.title)
        radioButton.isChecked = item.isSelected == true
        interaction?.onChooseSnippetItemViewed(item)
    }
}
