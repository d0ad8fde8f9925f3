/*
 * Handles taps on the expand/collapse control: the app bar state and whether the top video is
 * playing decide the arrow rotation and which activity methods run. The else branch also covers
 * every state but EXPANDED.
 */
package com.application.zomato.newRestaurant.view

import android.view.View
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener

class ExpandCollapseClickListener(
    private val activity: ResMenuCartActivity,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Only an expanded app bar with a playing video takes this branch; a null video view, view
        // model or player counts as not playing and falls to the else branch.
        if (activity.appBarState == AppBarStateChangeListener.State.EXPANDED &&
            activity.topVideoView?.videoVM?.player?.isPlaying == true
        ) {
            activity.binding?.toggleArrow?.animate()?.rotation(180f)?.start()
            activity.expandTopVideo()
            activity.trackAndExpandAppBar(position, false)
        } else {
            activity.binding?.toggleArrow?.animate()?.rotation(0f)?.start()
            activity.trackAndExpandAppBar(0, true)
        }
    }
}
