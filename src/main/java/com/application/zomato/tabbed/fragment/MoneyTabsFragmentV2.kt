package com.application.zomato.tabbed.fragment

import android.widget.ImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.image.AnimationData

/** The container of the money tab: its sub tabs like any other tab's, under the tab's header image. */
class MoneyTabsFragmentV2 : TabsFragment() {

    var imageView: ImageView? = null
    var imageData: ImageData? = null

    /** The header's card animation and where it is loaded from. */
    var lottieAnimationView: ZLottieAnimationView? = null
    var animationSource: AnimationData? = null
}
