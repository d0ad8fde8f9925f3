package com.library.zomato.ordering.menucart.views

import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData

/** Retry on the out-of-stock sheet's overlay loads its recommendations again. */
class CartOosOverlayClickListener(private val fragment: CartOosRecommendationFragment) : BaseNitroOverlay.OverlayListener {
    override fun onRetryClicked(data: NitroOverlayData?) {
        fragment.retry()
    }
}
