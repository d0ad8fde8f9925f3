/*
 * When its animator ends, sets the holder's primary polyline to the secondary polyline's points.
 * This is the reverse of PolylineColorListener's copy, and the color is left unchanged.
 */
package com.calvizo.calvizoCommonsKit.base.gms;

import android.animation.Animator;

public final class PolylineResetListener implements Animator.AnimatorListener {
    public final AnimatedPolylineHolder holder;

    public PolylineResetListener(AnimatedPolylineHolder animatedPolylineHolder) {
        this.holder = animatedPolylineHolder;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {

    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Runs on cancel too, so both polylines must exist at that moment.
        this.holder.primaryPolyline.setPoints(this.holder.secondaryPolyline.getPoints());
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {

    }

    @Override
    public final void onAnimationStart(Animator animator) {

    }

}
