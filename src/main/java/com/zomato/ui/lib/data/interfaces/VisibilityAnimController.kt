package com.zomato.ui.lib.data.interfaces

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListenerView
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A page that tells the rows of its list which of them are in view, so that they can start or
 * stop their animations and videos.
 */
interface VisibilityAnimController {

    /**
     * Tells the rows of [adapter] in [view] (within the positions [getBindingAdapterPositionRange],
     * less [getExcludedBindingAdapterPositionSet]) how much of each shows, in the page's state.
     */
    suspend fun trackVisibleItems(
        view: RecyclerView,
        adapter: UniversalAdapter,
        screenState: View?,
        getLifecycleState: (RecyclerView) -> Lifecycle.State,
        getBindingAdapterPositionRange: (RecyclerView) -> IntRange,
        getExcludedBindingAdapterPositionSet: (RecyclerView) -> Set<Int>,
        getMinVisibleRange: ((View) -> Float)?
    )

    /** Starts telling the rows of [recyclerView] of their visibility as it scrolls, in state [type]. */
    fun registerVisibilityTracking(
        type: Lifecycle.State,
        adapter: UniversalAdapter?,
        recyclerView: Container,
        view: View?,
        excludeArea: (View) -> Int,
        minVisibilityRange: (View) -> Float
    )

    /** Share (0..1) of [child] that is on screen. */
    fun getChildVisiblePercentage(child: View): Float

    /**
     * Tells each row of [adapter] shown in [recyclerView] whose data asks for it
     * ([CompletelyVisibleScrollListener]) whether it is now wholly on screen.
     */
    suspend fun notifyCompletelyVisibleItems(recyclerView: RecyclerView, adapter: UniversalAdapter) {
        withContext(Dispatchers.Main) {
            for (i in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(i)
                val position = recyclerView.getChildAdapterPosition(child)
                if (position == RecyclerView.NO_POSITION || position >= adapter.itemCount) continue
                if (adapter.getItem(position) !is CompletelyVisibleScrollListener) continue
                (child as? CompletelyVisibleScrollListenerView)?.onScrollVisibilityListener(
                    CompletelyVisiblePayload(getChildVisiblePercentage(child) >= 1f)
                )
            }
        }
    }
}
