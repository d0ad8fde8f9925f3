/*
 * Observer that forwards every LiveData value to the callback unchanged. All index branches,
 * including else, make the same call, so index does not change the behaviour.
 */
package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer

class IndexedLiveDataObserver(val callback: (Any?) -> Unit, val index: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (index) {
            0 -> {
                callback.invoke(t)
            }
            1 -> {
                callback.invoke(t)
            }
            2 -> {
                callback.invoke(t)
            }
            3 -> {
                callback.invoke(t)
            }
            else -> {
                callback.invoke(t)
            }
        }
    }
}
