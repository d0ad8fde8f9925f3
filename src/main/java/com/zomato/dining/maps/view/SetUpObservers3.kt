package com.zomato.dining.maps.view

import android.view.View
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.lib.snippets.ZImageTagView

/**
 * Shows a tag as a bottom toast and hides it after a delay; null hides it at once.
 */
internal class SetUpObservers3(private val fragment: DiningMapsFragment) : (TagData?) -> Unit{

    private var pendingHide: Runnable? = null

    override fun invoke(data: TagData?) {
        if (data != null) {
            // Show the toast container.
            fragment.bottomToast?.visibility = View.VISIBLE
            // Render the data into the tag view.
            fragment.bottomToast?.let {
                // The tag data is applied before the padding is set below, so that padding is the
                // one left on the view.
                ZImageTagView.setTagData(it, data)
            }
            // Set a reasonable padding.
            fragment.bottomToast?.setPadding(
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            )
            // Automatically hide the toast after 4 seconds.
            pendingHide?.let { fragment.bottomToast?.removeCallbacks(it) }
            val hide = ToastHideRunnable(fragment)
            pendingHide = hide
            fragment.bottomToast?.postDelayed(hide, 4000)
        } else {
            // If the data is null, hide the toast immediately.
            fragment.bottomToast?.visibility = View.GONE
        }
    }
}
