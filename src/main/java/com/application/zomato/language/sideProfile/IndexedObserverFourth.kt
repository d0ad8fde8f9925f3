package com.application.zomato.language.sideProfile

import androidx.lifecycle.Observer

/**
 * The same dispatch scheme as [IndexedObserverFirst] and [IndexedObserverSecond], with its own
 * numbering: an observation site passes [selector] and the value goes to [callback] unchanged.
 * Which owning class each selector reads before delivery is written in no file, so every
 * selector forwards directly, as the others' reading-free selectors do.
 */
class IndexedObserverFourth(
    val callback: Function1<Any?, Unit>,
    val selector: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        callback(value)
    }
}
