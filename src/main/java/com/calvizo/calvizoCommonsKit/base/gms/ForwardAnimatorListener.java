/*
 * Chains animations: when the animator it is attached to ends, it starts the holder's secondary
 * animator set. Its other callbacks do nothing.
 */
package com.calvizo.calvizoCommonsKit.base.gms;

import android.animation.Animator;

public final class ForwardAnimatorListener implements Animator.AnimatorListener {
    public final AnimatedPolylineHolder holder;

    public ForwardAnimatorListener(AnimatedPolylineHolder animatedPolylineHolder) {
        this.holder = animatedPolylineHolder;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {

    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Android also calls onAnimationEnd after a cancel, so a cancelled animation still starts
        // the secondary set. secondaryAnimator must be non-null by then.
        this.holder.secondaryAnimator.start();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {

    }

    @Override
    public final void onAnimationStart(Animator animator) {

    }

}
