/*
 * Rows get their state in two ways. trackVisibleItems checks a range of positions once on the main
 * thread, and registerVisibilityTracking re-checks the attached rows each time a scroll settles.
 * Both send either the given state or STARTED as a notifyItemChanged payload, chosen by how much
 * of the row is on screen. playVisibleAnimations and handleLifecycleAnimations only cast their
 * untyped function arguments and forward to those two. The visible share comes from
 * getChildVisiblePercentage.
 */
package com.zomato.android.zcommons.utils

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.video.toro.ToroPlayer
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.interfaces.BaseAnimController
import com.zomato.ui.lib.data.interfaces.VisibilityAnimController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The visibility work a commons page hands off: rows whose data follows the screen's lifecycle
 * ([LifecycleStateListenerData]) get the state as a payload, at once when the page's state
 * changes and, while they are shown enough, as the list scrolls.
 */
class CommonsBaseAnimControllerImpl : VisibilityAnimController, BaseAnimController {

    /** Gives every lifecycle-following row of [adapter] [state] as a payload. */
    fun onLifecycleStateChanged(adapter: UniversalAdapter?, state: Lifecycle.State) {
        adapter ?: return
        // Every lifecycle-following row is notified whether or not it is on screen. The state goes
        // as a payload, so a row can update without a full rebind.
        for (position in 0 until adapter.itemCount) {
            if (adapter.getItem(position) is LifecycleStateListenerData) {
                adapter.notifyItemChanged(position, state)
            }
        }
    }

    override suspend fun trackVisibleItems(
        view: RecyclerView,
        adapter: UniversalAdapter,
        screenState: View?,
        getLifecycleState: (RecyclerView) -> Lifecycle.State,
        getBindingAdapterPositionRange: (RecyclerView) -> IntRange,
        getExcludedBindingAdapterPositionSet: (RecyclerView) -> Set<Int>,
        getMinVisibleRange: ((View) -> Float)?
    ) {
        // The adapter and view holders are touched only on the main thread, whatever dispatcher
        // the caller is suspended on.
        withContext(Dispatchers.Main) {
            val excluded = getExcludedBindingAdapterPositionSet(view)
            val state = getLifecycleState(view)
            for (position in getBindingAdapterPositionRange(view)) {
                // The given range may reach below zero or past the list's end, so such positions
                // are skipped, as are excluded ones.
                if (position in excluded || position < 0 || position >= adapter.itemCount) continue
                if (adapter.getItem(position) !is LifecycleStateListenerData) continue
                // A position without a bound view holder, one not laid out, is left alone.
                val child = view.findViewHolderForAdapterPosition(position)?.itemView ?: continue
                // With no minimum, any share above zero counts. For example, a minimum of 0.5 and
                // a row 40% shown gives STARTED.
                val minVisible = getMinVisibleRange?.invoke(child) ?: 0f
                // A row shown less than its minimum share is told the page only started.
                val rowState = if (getChildVisiblePercentage(child) > minVisible) state else Lifecycle.State.STARTED
                adapter.notifyItemChanged(position, rowState)
            }
        }
    }

    override fun registerVisibilityTracking(
        type: Lifecycle.State,
        adapter: UniversalAdapter?,
        recyclerView: Container,
        view: View?,
        excludeArea: (View) -> Int,
        minVisibilityRange: (View) -> Float
    ) {
        adapter ?: return
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                // Rows are judged only once a scroll settles, not on every frame of a fling.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                for (i in 0 until rv.childCount) {
                    val child = rv.getChildAt(i)
                    val position = rv.getChildAdapterPosition(child)
                    // A row being removed reports NO_POSITION, and an index past the adapter's end
                    // is skipped too.
                    if (position == RecyclerView.NO_POSITION || position >= adapter.itemCount) continue
                    if (adapter.getItem(position) !is LifecycleStateListenerData) continue
                    // The part of the row under the page's own top and bottom bars does not count.
                    val hidden = excludeArea(child)
                    val shownHeight = (child.height - hidden).coerceAtLeast(0)
                    // For example, a 200 px row with 50 px under a bar, fully visible: 1.0 × 150 /
                    // 200 = 0.75, which is then compared with minVisibilityRange. A zero-height
                    // row counts as not shown.
                    val share = if (child.height > 0) getChildVisiblePercentage(child) * shownHeight / child.height else 0f
                    adapter.notifyItemChanged(position, if (share > minVisibilityRange(child)) type else Lifecycle.State.STARTED)
                }
            }
        })
    }

    /**
     * The share of child on screen, as ToroPlayer.visibleFraction measures it.
     */
    override fun getChildVisiblePercentage(child: View): Float = ToroPlayer.visibleFraction(child)

    @Suppress("UNCHECKED_CAST")
    override suspend fun playVisibleAnimations(
        rv: RecyclerView,
        uAdapter: UniversalAdapter,
        container: View?,
        minVisibilityRange: Function1<*, *>,
        maxVisibilityRange: Function1<*, *>,
        scrollStartIndex: Function1<*, *>,
        scrollEndIndex: Function1<*, *>?
    ) {
        // The untyped arguments are cast to the shapes used below; a wrong shape throws
        // ClassCastException only when invoked.
        val minShare = minVisibilityRange as (View) -> Float
        val first = (scrollStartIndex as (RecyclerView) -> Int)(rv)
        // Without an end index the range runs to the last item; every row in it is judged against
        // RESUMED, with none excluded.
        val last = (scrollEndIndex as ((RecyclerView) -> Int)?)?.invoke(rv) ?: (uAdapter.itemCount - 1)
        trackVisibleItems(rv, uAdapter, container, { Lifecycle.State.RESUMED }, { first..last }, { emptySet() }, minShare)
    }

    /**
     * Each call adds another scroll listener to recyclerView; earlier ones stay attached.
     */
    @Suppress("UNCHECKED_CAST")
    override fun handleLifecycleAnimations(
        type: Lifecycle.State,
        adapter: UniversalAdapter?,
        recyclerView: Container,
        view: View?,
        excludeArea: Function1<*, *>,
        minVisibilityRange: Function1<*, *>
    ) = registerVisibilityTracking(type, adapter, recyclerView, view, excludeArea as (View) -> Int, minVisibilityRange as (View) -> Float)

    /**
     * Returns the same value as getChildVisiblePercentage, under the other interface's name.
     */
    override fun getChildVisibleFraction(view: View): Float = getChildVisiblePercentage(view)
}
