/*
 * Lifecycle event notifier that ignores visibility changes and leaves the visibility-fraction
 * calculation to the interface's default.
 */
package com.zomato.crystal.util

import android.view.View

import androidx.lifecycle.Lifecycle

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.interfaces.LifecycleEventNotifier

class CrystalLifecycleEventNotifierImpl : LifecycleEventNotifier {

    /**
     * Empty body, so visibility-state changes trigger no action here.
     */
    override fun onVisibilityChanged(
            type: Lifecycle.State,
            adapter: UniversalAdapter?,
            recyclerView: Container,
            view: View?,
            excludeArea: (View?) -> Pair<Float, Float>,
            minVisibilityRange: (Float) -> Boolean
    ) {
    }

    /**
     * Delegates unchanged to the interface's default implementation.
     */
    override fun getVisibilityFraction(view: View): Float {
        return super.getVisibilityFraction(view)
    }
}
