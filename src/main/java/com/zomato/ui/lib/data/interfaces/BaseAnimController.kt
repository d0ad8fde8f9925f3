package com.zomato.ui.lib.data.interfaces

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

/**
 * A page whose rows animate (or play) while they are on screen. The functions it is given are
 * [minVisibilityRange]/[maxVisibilityRange]: (View) -> Float, the share of a row that must show;
 * [scrollStartIndex]/[scrollEndIndex]: (RecyclerView) -> Int, the positions to look at;
 * [excludeArea]: (View) -> Int, pixels of a row hidden under the page's bars.
 */
interface BaseAnimController {

    /** Tells the rows of [rv] between the start and end positions whether they show enough to play. */
    suspend fun playVisibleAnimations(
        rv: RecyclerView,
        uAdapter: UniversalAdapter,
        container: View?,
        minVisibilityRange: Function1<*, *>,
        maxVisibilityRange: Function1<*, *>,
        scrollStartIndex: Function1<*, *>,
        scrollEndIndex: Function1<*, *>?
    )

    /** Keeps telling the rows of [recyclerView], as it scrolls, whether they play in state [type]. */
    fun handleLifecycleAnimations(
        type: Lifecycle.State,
        adapter: UniversalAdapter?,
        recyclerView: Container,
        view: View?,
        excludeArea: Function1<*, *>,
        minVisibilityRange: Function1<*, *>
    )

    /** Share (0..1) of [view] that is on screen. */
    fun getChildVisibleFraction(view: View): Float
}
