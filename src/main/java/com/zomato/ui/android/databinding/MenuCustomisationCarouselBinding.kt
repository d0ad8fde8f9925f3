/*
 * Gives typed access to the root frame and view pager of the menu_customisation_carousel layout.
 * The binding is built either by inflating that layout or from a view that is already inflated.
 */
package com.zomato.ui.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.application.zomato.R

/** The views of the menu_customisation_carousel layout: the pager of the item's media. */
class MenuCustomisationCarouselBinding private constructor(
    private val rootView: FrameLayout,
    val itemViewpager: ViewPager2
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): MenuCustomisationCarouselBinding {
            // The layout is inflated unattached, so parent supplies its layout params while
            // attaching stays under attachToParent.
            val root = inflater.inflate(R.layout.menu_customisation_carousel, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The cast throws if rootView is not a FrameLayout.
         */
        @JvmStatic
        fun bind(rootView: View): MenuCustomisationCarouselBinding =
            MenuCustomisationCarouselBinding(rootView as FrameLayout, rootView.findViewById(R.id.item_viewpager))
    }
}
