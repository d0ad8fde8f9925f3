package com.zomato.library.mediakit.reviews.writereview

import androidx.lifecycle.Observer

/**
 * Types 0 to 3 and all others call the same handler, so the type does not change behaviour.
 */
class MultiTypeObserver<T>(val handler: (T) -> Unit, val type: Int) :
    Observer<T> {
    // Every observer kind forwards the emitted value to its handler.
    override fun onChanged(value: T) {
        when (type) {
            0 -> handler(value)
            1 -> handler(value)
            2 -> handler(value)
            3 -> handler(value)
            else -> handler(value)
        }
    }
}
