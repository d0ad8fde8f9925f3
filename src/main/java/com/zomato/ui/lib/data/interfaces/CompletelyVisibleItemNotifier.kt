package com.zomato.ui.lib.data.interfaces

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListenerView
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Marks a screen that tells its rows when they are completely visible.
 */
interface CompletelyVisibleItemNotifier {

    /**
     * While [isEnabled] holds, tells each row of [adapter] shown in [recyclerView] whose data asks
     * for it ([CompletelyVisibleScrollListener]) whether it is wholly on screen; a row that the
     * shown [overlay] covers in part is not.
     */
    suspend fun notifyCompletelyVisibleItems(
        recyclerView: RecyclerView,
        adapter: UniversalAdapter,
        overlay: View?,
        isEnabled: () -> Boolean,
    ) {
        withContext(Dispatchers.Main) {
            if (!isEnabled()) return@withContext
            for (i in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(i)
                val position = recyclerView.getChildAdapterPosition(child)
                if (position == RecyclerView.NO_POSITION || position >= adapter.itemCount) continue
                if (adapter.getItem(position) !is CompletelyVisibleScrollListener) continue
                (child as? CompletelyVisibleScrollListenerView)?.onScrollVisibilityListener(
                    CompletelyVisiblePayload(isWhollyShown(child, overlay))
                )
            }
        }
    }

    /**
     * Gives [state] to the rows of [adapter] that follow the page's lifecycle
     * ([LifecycleStateListenerData]) and are shown in [recyclerView] outside the shown [overlay];
     * the other rows of that kind are told the page only started.
     */
    fun notifyItemsLifecycleState(
        recyclerView: RecyclerView,
        adapter: UniversalAdapter,
        state: Lifecycle.State,
        overlay: View?,
    ) {
        for (position in 0 until adapter.itemCount) {
            if (adapter.getItem(position) !is LifecycleStateListenerData) continue
            val child = recyclerView.findViewHolderForAdapterPosition(position)?.itemView
            val shown = child != null && child.getGlobalVisibleRect(Rect()) && !isCovered(child, overlay)
            adapter.notifyItemChanged(position, if (shown) state else Lifecycle.State.STARTED)
        }
    }

    private fun isWhollyShown(child: View, overlay: View?): Boolean {
        val visible = Rect()
        if (!child.getGlobalVisibleRect(visible)) return false
        return visible.width() == child.width && visible.height() == child.height && !isCovered(child, overlay)
    }

    private fun isCovered(child: View, overlay: View?): Boolean {
        if (overlay == null || !overlay.isShown) return false
        val childRect = Rect()
        val overlayRect = Rect()
        return child.getGlobalVisibleRect(childRect) && overlay.getGlobalVisibleRect(overlayRect) &&
            Rect.intersects(childRect, overlayRect)
    }
}
