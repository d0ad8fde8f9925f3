package com.zomato.library.locations.search.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Once the mapless save-address panel has slid out, it is hidden and put back in place. */
class SaveAddressAnimatorListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
        view.translationX = 0f
    }
}
