package com.zomato.android.zcommons.filters.viewholders

import android.graphics.Typeface
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A section row of the filters sheet: its title; a tap on a row still in the list opens the section. */
class FilterViewHolder(private val titleView: TextView, val listener: Listener?) : RecyclerView.ViewHolder(titleView) {

    interface Listener {
        fun onFilterContainerClicked(data: FilterObject.FilterContainer)
    }

    fun bind(data: FilterObject.FilterContainer?) {
        AtomicViewUtils.setTextData(titleView, data?.title)
        titleView.setOnClickListener {
            if (data != null && adapterPosition != RecyclerView.NO_POSITION) listener?.onFilterContainerClicked(data)
        }
    }
}

/** An option of a section shown on its own row; a tap picks it. */
class FilterSubItemViewHolder(private val titleView: TextView, val filterSubItemListener: Listener?) :
    RecyclerView.ViewHolder(titleView) {

    interface Listener {
        fun onFilterItemClicked(item: FilterObject.FilterItem)
    }

    fun bind(item: FilterObject.FilterItem?) {
        AtomicViewUtils.setTextData(titleView, item?.textData)
        titleView.setOnClickListener { item?.let { filterSubItemListener?.onFilterItemClicked(it) } }
    }
}

/**
 * An option of a section with a check box: checking it applies the option, styles it (unless the
 * option brings its own font) and tells [interaction] of the change.
 */
class FilterItemViewHolder(private val checkBox: CheckBox, val interaction: Interaction?) : RecyclerView.ViewHolder(checkBox) {

    interface Interaction {
        fun onCheckBoxChanged(isChecked: Boolean, item: FilterObject.FilterItem)
        fun onItemUpdated(item: FilterObject.FilterItem)
    }

    /** A checked option stands out in bold. */
    fun updateCheckedState(isChecked: Boolean) {
        checkBox.setTypeface(null, if (isChecked) Typeface.BOLD else Typeface.NORMAL)
    }

    fun bind(item: FilterObject.FilterItem?) {
        checkBox.setOnCheckedChangeListener(null)
        AtomicViewUtils.setTextData(checkBox, item?.textData)
        checkBox.isChecked = item?.isApplied == true
        if (item?.textData?.font == null) updateCheckedState(checkBox.isChecked)
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            item ?: return@setOnCheckedChangeListener
            item.isApplied = isChecked
            if (item.textData?.font == null) updateCheckedState(isChecked)
            interaction?.onCheckBoxChanged(isChecked, item)
            interaction?.onItemUpdated(item)
        }
    }
}
