/*
 * Sets a view property on each animation frame according to kind. Kind 0 treats the target as a
 * ZTextView and sets its text size in pixels. Any other kind treats it as a CrystalFragmentV2 and
 * sets its bottom sheet peek height.
 */
package com.library.zomato.ordering.orderscheduling

import android.animation.ValueAnimator
import android.util.TypedValue
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.ui.atomiclib.atom.ZTextView

class OrderSchedulingAnimatorListener(val target : Any, val kind : Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator?) {
        when(kind) {
            0 ->{
                (target as ZTextView).apply {
                    // The animator must produce Float values for kind 0, or this cast throws.
                    this.setTextSize(TypedValue.COMPLEX_UNIT_PX, animation!!.animatedValue as Float)
                }
            }
            else ->{(target as CrystalFragmentV2).apply {
                // Any kind other than 0 needs Int animated values, and the peek height is set with
                // the animate flag false.
                this.bottomSheetBehavior?.setPeekHeight(animation!!.animatedValue as Int, false)
            }}
        }
    }
}
