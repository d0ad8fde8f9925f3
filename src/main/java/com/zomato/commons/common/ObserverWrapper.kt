package com.zomato.commons.common

import androidx.lifecycle.Observer

/** Observes [SingleEvent]s and runs [onEvent] once per event, with its data. */
class ObserverWrapper<T>(private val onEvent: (T) -> Unit) : Observer<SingleEvent<T>> {
    override fun onChanged(value: SingleEvent<T>) {
        value.handle(onEvent)
    }
}

/** The name some screens give the [ObserverWrapper]. */
typealias EventObserver<T> = ObserverWrapper<T>
