package com.library.zomato.ordering.offerwall.view

import android.view.View
import androidx.core.view.isVisible
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/** Shows the promo page's shadow under the app bar once the bar has collapsed. */
class AppBarOffsetListener(private val fragment: PromoFragmentV2, private val pageType: Int) :
    AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val range = appBarLayout?.totalScrollRange ?: return
        fragment.view?.findViewById<View>(R.id.shadow)?.isVisible = range > 0 && abs(verticalOffset) >= range
    }
}
