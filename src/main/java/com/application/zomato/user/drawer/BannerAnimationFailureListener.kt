package com.application.zomato.user.drawer

import android.view.View
import com.airbnb.lottie.LottieListener
import com.application.zomato.tabbed.data.TopContainer
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * The app's failure listener for a lottie animation the drawer plays (kind 1: the banner image of
 * [target], a [TopContainer], in [owner], a [DrawerFragment]): the animation is hidden and its fallback
 * image shown instead.
 */
class BannerAnimationFailureListener(val kind: Int, val target: Any?, val owner: Any?) : LottieListener<Throwable> {
    override fun onResult(result: Throwable?) {
        val topContainer = target as TopContainer
        with(owner as DrawerFragment) {
            secondImage?.visibility = View.GONE
            firstImage?.visibility = View.VISIBLE
            AtomicViewUtils.setImageOrFallback(firstImage, topContainer.image?.animationData?.fallbackImage)
        }
    }
}
