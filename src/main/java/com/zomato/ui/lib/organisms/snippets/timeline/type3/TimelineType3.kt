/*
 * Holds one list row of a timeline type 3 step, built in code as a vertical stack of title,
 * instruction and right icon. bind stores the row's data and position before filling the views.
 * The two click listeners set once in init read those fields at tap time, so each tap reports what
 * was bound last.
 */
package com.zomato.ui.lib.organisms.snippets.timeline.type3

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * The row of a timeline type 3 step ([TimelineData]): title, instruction and right icon, at list
 * position [itemPosition]. Its [interaction] hears the instruction's edit and the right icon's tap.
 */
class TimelineType3(itemView: LinearLayout, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onTimelineType3InstructionEdit(data: TimelineData, position: Int)
        fun onTimelineType3RightIconClicked(data: TimelineData?, position: Int)
    }

    /**
     * Stays NO_POSITION until the first bind, and a tap before then reports that value.
     */
    var itemPosition: Int = RecyclerView.NO_POSITION
        private set

    private val title = ZTextView(itemView.context)
    private val instruction = ZTextView(itemView.context)
    private val rightIcon = ZIconFontTextView(itemView.context)

    private var currentData: TimelineData? = null

    init {
        itemView.orientation = LinearLayout.VERTICAL
        itemView.addView(title)
        itemView.addView(instruction)
        itemView.addView(rightIcon)
        instruction.setOnClickListener {
            // An instruction tap does nothing while no data is bound, because the edit callback
            // needs non-null data. The right-icon tap still reports null.
            currentData?.let { interaction?.onTimelineType3InstructionEdit(it, itemPosition) }
        }
        rightIcon.setOnClickListener {
            interaction?.onTimelineType3RightIconClicked(currentData, itemPosition)
        }
    }

    fun bind(data: TimelineData?, position: Int) {
        // The position is stored at bind time, so taps report it even if items shift without a
        // rebind.
        itemPosition = position
        currentData = data
        AtomicViewUtils.setTextData(title, data?.title)
        AtomicViewUtils.setTextData(instruction, data?.instruction)
        AtomicViewUtils.setIconData(rightIcon, data?.rightIcon)
    }
}
