/*
 * Starts the holder's secondary animator set each time the animator it listens to ends. The start,
 * cancel and repeat callbacks are empty.
 */
package com.calvizo.calvizoCommonsKit.base.gms;

import android.animation.Animator;

public final class LoopAnimatorListener implements Animator.AnimatorListener {
    public final AnimatedPolylineHolder holder;

    public LoopAnimatorListener(AnimatedPolylineHolder animatedPolylineHolder) {
        this.holder = animatedPolylineHolder;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Runs after cancel() as well as after normal completion. It throws if secondaryAnimator
        // is still null when the animation ends.
        this.holder.secondaryAnimator.start();
    }

    @Override
    public final void onAnimationStart(Animator animator) {

    }

    @Override
    public final void onAnimationCancel(Animator animator) {

    }

    @Override
    public final void onAnimationRepeat(Animator animator) {

    }

}
