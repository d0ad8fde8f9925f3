package com.zomato.ui.android.overlay

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.ItemBinder
import com.zomato.ui.atomiclib.utils.rv.RecyclerViewHolder

/**
 * A list row that is an overlay (loading, no content or shimmer, as the row's [NitroOverlayData]
 * says) drawn at size [sizeType].
 */
class OverlayView(context: Context, sizeType: Int) :
    RecyclerViewHolder<NitroOverlayData, ItemBinder>(NitroOverlay<NitroOverlayData>(context), null) {

    @Suppress("UNCHECKED_CAST")
    private val overlay = itemView as NitroOverlay<NitroOverlayData>

    init {
        overlay.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        overlay.sizeType = sizeType
    }

    override fun bind(item: NitroOverlayData?) {
        item?.sizeType = overlay.sizeType
        overlay.setItem(item)
    }
}
