package com.application.zomato.gold.newgold.cart.views

import android.view.View
import com.zomato.ui.android.utils.ViewUtils
import payments.zomato.paymentkit.retry.RetryFragment

/** Gives the image of [fragment]'s retry page [imageHeight]; posted to [retryView]'s queue. */
class ImageHeightRunnable(
    private val fragment: RetryFragment,
    private val imageHeight: Int,
    val retryView: View
) : Runnable {

    override fun run() {
        ViewUtils.setViewHeight(fragment.ivImage, imageHeight)
    }
}
