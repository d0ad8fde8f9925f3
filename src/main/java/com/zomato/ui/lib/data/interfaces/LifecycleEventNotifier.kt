package com.zomato.ui.lib.data.interfaces

import android.view.View
import androidx.lifecycle.Lifecycle
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.video.toro.ToroPlayer
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

/**
 * Tells the rows of a page's list when they come into or go out of view, so that each can start
 * or stop what it plays. [excludeArea] gives the top and bottom parts of the list a row is hidden
 * under (sticky headers, footers); [minVisibilityRange] says whether a visible share is enough.
 */
interface LifecycleEventNotifier {

    fun onVisibilityChanged(
        type: Lifecycle.State,
        adapter: UniversalAdapter?,
        recyclerView: Container,
        view: View?,
        excludeArea: (View?) -> Pair<Float, Float>,
        minVisibilityRange: (Float) -> Boolean
    )

    /** Share (0..1) of [view]'s area that is on screen. */
    fun getVisibilityFraction(view: View): Float = ToroPlayer.visibleFraction(view)
}
