package com.library.zomato.ordering.offerwall.view

import android.view.View
import android.view.WindowInsets
import com.application.zomato.R

/** Keeps the promo page's app bar below the status bar by padding it with the top inset. */
class InsetsListener(private val fragment: PromoFragmentV2) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        fragment.view?.findViewById<View>(R.id.app_bar_layout)?.setPadding(0, insets.systemWindowInsetTop, 0, 0)
        return insets
    }
}
