package com.zomato.library.locations.fragment

import android.view.View
import android.widget.ImageView
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.tabbed.location.LocationConfig
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * The location header of a home tab: the page's location title and subtitle, the profile image and
 * icons whose actions run through the app's click actions.
 */
open class LocationFragment : ConsumerLocationFragment() {

    /** The header's views may be changed: the fragment is added and has its view. */
    fun canUpdateViews(): Boolean = isAdded && view != null

    fun isViewAvailable(): Boolean = canUpdateViews()

    fun getHeaderView(): View? = view

    fun getContentView(): View? = view

    /** Shows [imageData] in [imageView] with [layoutConfig]'s margins; no image hides the view. */
    fun setProfileImage(imageView: ImageView, imageData: ImageData?, layoutConfig: LayoutConfigData) {
        imageView.visibility = if (imageData == null) View.GONE else View.VISIBLE
        imageData ?: return
        AtomicViewUtils.setImageData(imageView, imageData)
        AtomicViewUtils.applyLayoutConfig(imageView, layoutConfig)
    }

    /** Shows the header's location tag as a tooltip under [anchor]; nothing without a tag text. */
    fun showTooltip(anchor: View, config: LocationConfig?, layoutConfig: LayoutConfigData) {
        val message = config?.locationTag?.tagText?.text ?: return
        val activity = activity ?: return
        val offset = if (layoutConfig.marginTop != 0) resources.getDimensionPixelOffset(layoutConfig.marginTop) else 0
        NitroTooltip(activity, anchor, message, null, true, offset).show()
    }

    companion object {
        /** A header icon was tapped: runs its click action. */
        @JvmStatic
        fun onIconClicked(fragment: LocationFragment, iconData: IconData, clickAction: ActionItemData) {
            ActionClickHelper.handleActionItem(clickAction, fragment.activity, fragment)
        }
    }
}
