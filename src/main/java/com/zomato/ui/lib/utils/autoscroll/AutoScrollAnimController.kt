package com.zomato.ui.lib.utils.autoscroll

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

/**
 * Runs the self-scrolling animation of a page's list and tells its rows of the page's lifecycle.
 */
interface AutoScrollAnimController {

    /**
     * Scrolls [recyclerView] through [adapter]'s rows (from [anchorView] when given), calling back
     * at the start, after each row, at the end and on cancel.
     */
    suspend fun startAutoScrollAnimation(
        recyclerView: RecyclerView,
        adapter: UniversalAdapter,
        anchorView: View?,
        onAnimationStart: (Any?) -> Unit,
        onItemScrolled: (Any?) -> Unit,
        onAnimationEnd: (Any?) -> Unit,
        onAnimationCancel: ((Any?) -> Unit)?
    )

    /** Tells the rows of [recyclerView] that are on screen (less [excludeArea]) of the lifecycle state [type]. */
    fun onLifecycleStateChanged(
        type: Lifecycle.State,
        adapter: UniversalAdapter?,
        recyclerView: Container,
        view: View?,
        excludeArea: (View) -> Boolean?,
        minVisibilityRange: (View) -> Int?
    )
}
