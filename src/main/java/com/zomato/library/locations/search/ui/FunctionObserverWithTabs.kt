/*
 * Wraps a function as a LiveData Observer; each kind branch, including else, hands the emitted
 * value to that function unchanged.
 */
package com.zomato.library.locations.search.ui

import androidx.lifecycle.Observer

internal class FunctionObserverWithTabs<T>(private val function: (T) -> Unit, private val kind: Int) : Observer<T> {
    override fun onChanged(t: T) {
        when (kind) {
            0 -> {
                function(t)
            }
            1 -> {
                function(t)
            }
            2 -> {
                function(t)
            }
            else -> function(t)
        }
    }
}
