package com.zomato.dining.utils

import android.view.View
import androidx.lifecycle.Lifecycle
import com.zomato.android.zcommons.utils.CommonsBaseAnimControllerImpl
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

/**
 * Tells a page's rows that follow the page's lifecycle of its state: all of them when the page
 * resumes or pauses, and, as the list scrolls, each by how much of it is on screen. The work is
 * the commons pages' visibility controller's.
 */
class LifecycleEventNotifierImpl {

    private val controller = CommonsBaseAnimControllerImpl()

    /** Share (0..1) of [child] that is on screen. */
    fun getVisibility(child: View): Float = controller.getChildVisiblePercentage(child)

    fun dispatchLifecycleState(adapter: UniversalAdapter?, state: Lifecycle.State) = controller.onLifecycleStateChanged(adapter, state)

    /**
     * Starts telling the rows of [recyclerView] of [type] as it scrolls; a row counts as shown
     * when more than [minVisibilityRange] of it is outside [excludeArea] (pixels hidden under the
     * page's bars).
     */
    fun onScrollRangeChanged(
        type: Lifecycle.State,
        adapter: UniversalAdapter?,
        recyclerView: Container,
        view: View?,
        excludeArea: (View) -> Any?,
        minVisibilityRange: (View) -> Any?,
    ) = controller.registerVisibilityTracking(
        type,
        adapter,
        recyclerView,
        view,
        { (excludeArea(it) as Number).toInt() },
        { (minVisibilityRange(it) as Number).toFloat() }
    )
}
