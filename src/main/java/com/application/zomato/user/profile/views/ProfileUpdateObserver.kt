/*
 * Refetches the profile fragment's data whenever the observed source sends a ResponseEvent or a
 * ReviewResponse. Any other payload, or a null view model, leads to nothing.
 */
package com.application.zomato.user.profile.views

import com.zomato.ui.android.observables.response.ResponseEvent
import com.zomato.ui.android.observables.response.ReviewResponse
import java.util.Observable
import java.util.Observer

class ProfileUpdateObserver(private val profileFragment: ProfileFragment) : Observer {
    override fun update(observable: Observable?, data: Any?) {
        if (data is ResponseEvent || data is ReviewResponse)
            profileFragment.viewModel?.fetchData()
    }
}
