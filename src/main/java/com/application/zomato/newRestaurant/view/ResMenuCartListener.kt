package com.application.zomato.newRestaurant.view

import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener

/**
 * App bar offset listener of the menu page for headers with their own media (an image with an
 * aspect ratio, or a video), which keep their colours while scrolling: [kind] 0 tracks whether the
 * bar is fully collapsed, refreshes the toolbar colours on a change and pauses or resumes the
 * header video with it.
 */
class ResMenuCartListener(private val activity: ResMenuCartActivity, private val kind: Int) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (activity.isFinishing || activity.isDestroyed) return
        val collapsed = appBarLayout.totalScrollRange == 0 || -verticalOffset >= appBarLayout.totalScrollRange
        if (collapsed) {
            if (activity.appBarState != AppBarStateChangeListener.State.COLLAPSED) {
                activity.setAppBarState(AppBarStateChangeListener.State.COLLAPSED)
                activity.updateToolbarColors(false)
                activity.pauseBgVideo()
            }
        } else if (activity.appBarState != AppBarStateChangeListener.State.EXPANDED) {
            activity.setAppBarState(AppBarStateChangeListener.State.EXPANDED)
            activity.updateToolbarColors(false)
            if (activity.canShowSearchOverlay()) {
                activity.playBgVideoIfExpanded()
            }
        }
    }
}
