/*
 * Review header and footer rows drawn as plain ZTextView rows built in code, with no layout file.
 * The shared base puts the row's title on the view and hooks up a tap only when the row carries a
 * click action. Each subclass chooses where that action goes: the header sends it to the rating
 * listener and the footer to the action item listener. The footer also pads its view on both sides
 * when the holder is created.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.vr

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.ActionItemListener
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.ReviewFooterData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.ReviewHeaderData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.ReviewTextRowData
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.RatingViewHolder
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** Shows a [ReviewTextRowData]'s title; a tap on a row with a click action goes to [onRowClicked]. */
abstract class ReviewTextRowRenderer<T : ReviewTextRowData>(type: Class<T>) : ViewRenderer<T, RecyclerView.ViewHolder>(type) {

    abstract fun onRowClicked(action: ActionItemData)

    /**
     * The holder is an anonymous subclass because RecyclerView.ViewHolder is abstract; the row
     * needs no fields beyond its itemView.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ZTextView(parent.context)) {}

    override fun bindView(item: T, holder: RecyclerView.ViewHolder) {
        val view = holder.itemView as ZTextView
        AtomicViewUtils.setTextData(view, item.title)
        // When clickAction is null the listener is set to null rather than left alone, so a
        // recycled holder that last showed a clickable row cannot fire that earlier row's action.
        view.setOnClickListener(item.clickAction?.let { action -> View.OnClickListener { onRowClicked(action) } })
    }
}

class ReviewHeaderRenderer(private val listener: RatingViewHolder.RatingListener) :
    ReviewTextRowRenderer<ReviewHeaderData>(ReviewHeaderData::class.java) {
    override fun onRowClicked(action: ActionItemData) = listener.onRatingInfoClicked(action)
}

class ReviewFooterRenderer(private val listener: ActionItemListener) :
    ReviewTextRowRenderer<ReviewFooterData>(ReviewFooterData::class.java) {
    override fun onRowClicked(action: ActionItemData) = listener.onActionClicked(action)

    /** The footer runs full width: its words keep the page's sides. */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = super.createViewHolder(parent).apply {
        // The padding is set once, when the holder is created, so every later bind keeps it; top
        // and bottom padding become 0.
        val side = parent.resources.getDimensionPixelOffset(com.application.zomato.R.dimen.sushi_spacing_base)
        itemView.setPadding(side, 0, side, 0)
    }
}
