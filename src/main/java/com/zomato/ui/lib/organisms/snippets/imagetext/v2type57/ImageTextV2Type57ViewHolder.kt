/*
 * A RecyclerView holder for one CarouselGalleryView, along with the V2ImageTextSnippetDataType57
 * last assigned to it. Binding.getRoot, binding.carousel, containerView and itemView all reach
 * that same gallery, and snippetData only reads currentData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet v2 type 57: a carousel gallery of the data's [V2ImageTextSnippetDataType57.carouselData]. */
class ImageTextV2Type57ViewHolder(view: CarouselGalleryView) : RecyclerView.ViewHolder(view) {

    class Binding(val carouselGalleryView: CarouselGalleryView) : ViewBinding {
        override fun getRoot() = carouselGalleryView

        val carousel get() = carouselGalleryView
    }

    /**
     * Built once from the constructor's view, so it lives as long as the holder.
     */
    val binding: Binding? = Binding(view)

    /**
     * Null until the binding code assigns it.
     */
    var currentData: V2ImageTextSnippetDataType57? = null

    val snippetData get() = currentData

    /** The gallery the holder shows (its item view). */
    val containerView: CarouselGalleryView
        get() = itemView as CarouselGalleryView
}

class V2ImageTextSnippetDataType57 : ListingSnippetData() {
    @Expose @SerializedName("enable_scrolling") var enableScrolling: Boolean? = null
    @Expose @SerializedName("carousel_data") val carouselData: ZCarouselGalleryRvData? = null
    @Transient var currentSelectedPage: Int? = null
}
