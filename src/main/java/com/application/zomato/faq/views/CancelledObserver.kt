package com.application.zomato.faq.views

import androidx.lifecycle.Observer

/**
 * Observer that hands each emitted value to [callback]; [actionId] is the caller's tag for it.
 */
class CancelledObserver<T>(private val callback: (T) -> Unit, @JvmField val actionId: Int) : Observer<T> {
    override fun onChanged(value: T) {
        callback(value)
    }
}
