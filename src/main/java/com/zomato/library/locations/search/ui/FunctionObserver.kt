/*
 * Wraps a function as a LiveData Observer; every branch on kind passes each emitted value
 * unchanged to that function.
 */
package com.zomato.library.locations.search.ui

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(private val function: (T) -> Unit, private val kind: Int) : Observer<T> {
    override fun onChanged(t: T) {
        when (kind) {
            0 -> {
                function(t)
            }
            1 -> {
                function(t)
            }
            else -> function(t)
        }
    }
}
