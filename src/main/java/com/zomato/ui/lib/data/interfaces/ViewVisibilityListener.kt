package com.zomato.ui.lib.data.interfaces

import android.view.View
import androidx.lifecycle.Lifecycle
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

/** A page that tells its rows how much (0..1) of a child view shows on screen. */
interface ViewVisibilityListener {
    fun getVisibility(child: View): Float

    /**
     * The visible range of [recyclerView] changed in lifecycle state [type]: the rows' visibility is
     * measured again, leaving out [excludeArea] and counting a row shown past [minVisibilityRange].
     */
    fun onScrollRangeChanged(
        type: Lifecycle.State,
        adapter: UniversalAdapter?,
        recyclerView: Container,
        view: View?,
        excludeArea: (View) -> Any?,
        minVisibilityRange: (View) -> Any?,
    )
}
