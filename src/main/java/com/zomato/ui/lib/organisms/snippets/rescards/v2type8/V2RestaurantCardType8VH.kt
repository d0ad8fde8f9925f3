/*
 * Builds, in code, a vertical row with a text view above a rounded image. Each bind fills both
 * views from a type 8 card's data. Only the image gets a tap listener, and a new one is made on
 * every bind.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type8

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.red.screens.cancelmembership.MultiClickListener
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The row of a [V2RestaurantCardDataType8]: its title and bottom right image; a tap on the image goes to [interaction]. */
class V2RestaurantCardType8VH(itemView: LinearLayout, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onV2ResCardType8StoryOpenClicked(clickAction: ActionItemData?)
    }

    private val title = ZTextView(itemView.context)
    private val bottomRightImage = ZRoundedImageView(itemView.context)

    /**
     * The views are added once here. bind only updates them, so a recycled holder keeps the same
     * two children.
     */
    init {
        itemView.orientation = LinearLayout.VERTICAL
        itemView.addView(title)
        itemView.addView(bottomRightImage)
    }

    fun bind(data: V2RestaurantCardDataType8?) {
        AtomicViewUtils.setTextData(title, data?.title)
        AtomicViewUtils.setImageData(bottomRightImage, data?.bottomRightImage)
        // With null data the image gets no listener. Otherwise a new MultiClickListener of type 12
        // gets the data and this holder, replacing the listener from the previous bind.
        bottomRightImage.setOnClickListener(data?.let { MultiClickListener(12, it, this) })
    }
}
