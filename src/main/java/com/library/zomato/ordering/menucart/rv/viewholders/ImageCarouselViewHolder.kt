package com.library.zomato.ordering.menucart.rv.viewholders

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * A row showing the images of [data] one page at a time in [viewPager]; the page shown is marked in
 * [adapter] and told to [interaction] ([ImageCarouselPageListener]).
 */
class ImageCarouselViewHolder(
    val viewPager: ViewPager,
    val interaction: Interaction?,
) : RecyclerView.ViewHolder(viewPager) {

    var adapter: ImageCarouselAdapter? = null

    /** The row's images; setting them gives the pager their pages. */
    var data: List<ImageData>? = null
        set(value) {
            field = value
            adapter = ImageCarouselAdapter(value.orEmpty()).also { viewPager.adapter = it }
        }

    init {
        viewPager.addOnPageChangeListener(ImageCarouselPageListener(this))
    }

    /** The list's side of the carousel. */
    interface Interaction {
        fun onImageChanged(data: List<ImageData>?, position: Int)
    }
}
