package com.zomato.library.locations.address.v2.viewmodels

import androidx.lifecycle.Observer

/**
 * Keeps the confirm-location progress visibility computed while nothing else observes it, and
 * remembers its last value.
 */
class LoaderVisibilityObserver : Observer<Int> {
    var visibility: Int? = null
        private set

    override fun onChanged(value: Int) {
        visibility = value
    }
}
