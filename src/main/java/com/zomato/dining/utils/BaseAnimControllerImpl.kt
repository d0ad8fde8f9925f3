package com.zomato.dining.utils

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.utils.CommonsBaseAnimControllerImpl
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The view animations a dining list page hands off: how much of a row is on screen, the rows that
 * follow the page's lifecycle, and the list's auto scroll.
 */
class BaseAnimControllerImpl {

    private val controller = CommonsBaseAnimControllerImpl()

    /** Share (0..1) of [child] that is on screen. */
    fun getChildVisibility(child: View): Float = controller.getChildVisiblePercentage(child)

    /**
     * Tells the lifecycle-following rows of [recyclerView] of [type] as it scrolls; rows for which
     * [excludeArea] is true do not count as shown, and a row counts as shown when more than
     * [minVisibilityRange] percent of it is on screen.
     */
    fun onLifecycleStateChanged(
        type: Lifecycle.State,
        adapter: UniversalAdapter?,
        recyclerView: Container,
        view: View?,
        excludeArea: (View) -> Boolean?,
        minVisibilityRange: (View) -> Int?
    ) {
        controller.onLifecycleStateChanged(adapter, type)
        controller.registerVisibilityTracking(
            type,
            adapter,
            recyclerView,
            view,
            { if (excludeArea(it) == true) it.height else 0 },
            { (minVisibilityRange(it) ?: 0) / 100f }
        )
    }

    /**
     * Scrolls [recyclerView] forward one row at a time, from the row of [anchorView] (the first
     * shown one without it) to the last, telling [onItemScrolled] of each row reached. A drag by the
     * user stops it ([onAnimationCancel]); otherwise [onAnimationEnd] follows the last row.
     */
    suspend fun startAutoScrollAnimation(
        recyclerView: RecyclerView,
        adapter: UniversalAdapter,
        anchorView: View?,
        onAnimationStart: (Any?) -> Unit,
        onItemScrolled: (Any?) -> Unit,
        onAnimationEnd: (Any?) -> Unit,
        onAnimationCancel: ((Any?) -> Unit)?
    ) = withContext(Dispatchers.Main) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return@withContext
        val start = anchorView?.let { recyclerView.getChildAdapterPosition(it) }?.takeIf { it >= 0 }
            ?: layoutManager.findFirstVisibleItemPosition().takeIf { it >= 0 } ?: return@withContext
        onAnimationStart(adapter.getItem(start))
        for (position in start + 1 until adapter.itemCount) {
            if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                onAnimationCancel?.invoke(adapter.getItem(position))
                return@withContext
            }
            recyclerView.smoothScrollToPosition(position)
            delay(AUTO_SCROLL_STEP_MS)
            onItemScrolled(adapter.getItem(position))
        }
        onAnimationEnd(null)
    }

    companion object {
        const val AUTO_SCROLL_STEP_MS = 1200L
    }
}
