package com.zomato.android.zcommons.genericlisting.view

import androidx.lifecycle.Observer

/** While the page loads, its bottom button takes no taps. */
class ProgressBarObserver(private val fragment: GenericListingFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.bottomButton?.isEnabled = !value
    }
}
