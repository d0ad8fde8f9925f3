package com.zomato.ui.atomiclib.utils

import android.animation.TypeEvaluator

/**
 * Blends two colours for animations. Values that are not colour ints (a null start, say) go to
 * [fallbackEvaluator] when there is one, else the end value is taken as is.
 */
class ArgbEvaluator : TypeEvaluator<Any?> {

    var fallbackEvaluator: ArgbEvaluator? = null

    private val argb = android.animation.ArgbEvaluator()

    override fun evaluate(fraction: Float, startValue: Any?, endValue: Any?): Any? =
        if (startValue is Int && endValue is Int) {
            argb.evaluate(fraction, startValue, endValue)
        } else {
            fallbackEvaluator?.takeIf { it !== this }?.evaluate(fraction, startValue, endValue) ?: endValue
        }
}
