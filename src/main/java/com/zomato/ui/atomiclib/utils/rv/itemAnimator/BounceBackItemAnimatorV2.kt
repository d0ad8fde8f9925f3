package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.TimeInterpolator
import android.view.animation.OvershootInterpolator

/**
 * Moved rows overshoot their new place a little and bounce back; everything else animates as in
 * ZBaseItemAnimator.
 */
open class BounceBackItemAnimatorV2 : ZBaseItemAnimator() {

    override fun moveInterpolator(): TimeInterpolator = OvershootInterpolator(1.5f)
}
