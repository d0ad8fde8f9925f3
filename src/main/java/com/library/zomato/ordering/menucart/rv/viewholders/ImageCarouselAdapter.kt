/*
 * Feeds a ViewPager one rounded image page per entry of images. Pages are stored by position while
 * attached, so the selectedPosition setter can flip the selected flag on every live page, and new
 * pages copy it when created.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The pages of an [ImageCarouselViewHolder]: one image each; the page at [selectedPosition] shows selected. */
class ImageCarouselAdapter(val images: List<ImageData>) : PagerAdapter() {

    /**
     * Holds a page only between instantiateItem and destroyItem.
     */
    private val pages = SparseArray<View>()

    var selectedPosition: Int = 0
        set(value) {
            field = value
            // Setting 2 selects page 2 and clears every other live page.
            for (i in 0 until pages.size()) pages.valueAt(i).isSelected = pages.keyAt(i) == value
        }

    override fun getCount(): Int = images.size

    /**
     * Each page object is its own view, as instantiateItem returns it.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ZRoundedImageView(container.context)
        AtomicViewUtils.setImageData(image, images[position])
        image.isSelected = position == selectedPosition
        container.addView(image, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        pages.put(position, image)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
        pages.remove(position)
    }
}
