package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.crystal.data.ItemCookingInstructionData
import com.zomato.ui.atomiclib.data.text.TextData

/** The cooking-instruction row of an item ([data]); a tap asks [listener] to edit the instruction. */
class ItemCookingInstructionVH(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onCookingInstructionClicked(data: ItemCookingInstructionData?)
    }

    var data: ItemCookingInstructionData? = null

    companion object {
        @JvmStatic
        fun onViewClicked(vh: ItemCookingInstructionVH) {
            vh.listener?.onCookingInstructionClicked(vh.data)
        }

        /** A suggested instruction ([instruction]) was tapped: it becomes the row's instruction. */
        @JvmStatic
        fun onInstructionClicked(instruction: TextData?, vh: ItemCookingInstructionVH) {
            vh.data?.instruction = instruction?.text
            vh.listener?.onCookingInstructionClicked(vh.data)
        }
    }
}
