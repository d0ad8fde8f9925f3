package com.zomato.library.mediakit.reviews.writereview

import androidx.lifecycle.Observer

/**
 * Every type value calls the same handler, so the type does not change behaviour.
 */
class ReviewObserver<T>(val handler: (T) -> Unit, val type: Int) :
    Observer<T> {
    // Every observer kind forwards the emitted value to its handler.
    override fun onChanged(value: T) {
        when (type) {
            0 -> handler(value)
            else -> handler(value)
        }
    }
}
