package com.zomato.ui.atomiclib.utils.rv.data

import androidx.lifecycle.Lifecycle

/** A row view that follows the lifecycle of the screen showing it (e.g. to pause a video). */
interface LifecycleStateListenerView {
    fun onLifecycleEvent(state: Lifecycle.State)
}
