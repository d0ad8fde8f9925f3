package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.ImageView
import androidx.camera.camera2.internal.SingleTargetRunnable
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * A promo card of a promo rail (`menu_promos_v6_view`); a tap on it goes to [interaction] with the bound promo.
 * A promo with more than one image shows them in turn in the card's image, one step every [IMAGE_CHANGE_DELAY_MS].
 */
class MenuPromoViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onPromoClicked(promoData: MenuPromoV2Data)
    }

    var promoData: MenuPromoV2Data? = null
        private set

    val data: MenuPromoV2Data?
        get() = promoData

    private val image: ImageView? = itemView.findViewById(R.id.image)

    private val nextImage = SingleTargetRunnable(this, 3)

    fun bind(data: MenuPromoV2Data?) {
        itemView.removeCallbacks(nextImage)
        promoData = data
        val container = data?.promo?.imageContainer ?: return
        val position = container.animationCurrentImagePosition
        showImage(container.images?.getOrNull(position), position)
        scheduleNextImageChange()
    }

    /** Shows [imageData], the image at [position] of the promo's images. */
    fun showImage(imageData: ImageData?, position: Int) {
        promoData?.promo?.imageContainer?.animationCurrentImagePosition = position
        AtomicViewUtils.loadImage(image, imageData)
    }

    /** Posts the next step of the image cycle, when the promo has images to take turns. */
    fun scheduleNextImageChange() {
        itemView.removeCallbacks(nextImage)
        if ((promoData?.promo?.imageContainer?.images?.size ?: 0) > 1) {
            itemView.postDelayed(nextImage, IMAGE_CHANGE_DELAY_MS)
        }
    }

    companion object {
        const val IMAGE_CHANGE_DELAY_MS = 3000L
    }
}
