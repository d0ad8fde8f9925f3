package com.application.zomato.faq.views

import androidx.lifecycle.Observer

/**
 * Observer that hands each emitted value to [callback].
 */
class CancelledObserver<T>(private val callback: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        callback(value)
    }
}
