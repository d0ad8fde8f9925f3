/*
 * When its animator ends, this listener recolors the holder's secondary polyline with the color
 * given at construction. It also gives that polyline the primary polyline's points, so both lines
 * show the same route.
 */
package com.calvizo.calvizoCommonsKit.base.gms;

import android.animation.Animator;

public final class PolylineColorListener implements Animator.AnimatorListener {
    public final AnimatedPolylineHolder holder;
    public final int color;

    public PolylineColorListener(AnimatedPolylineHolder animatedPolylineHolder, int color) {
        this.holder = animatedPolylineHolder;
        this.color = color;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {

    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Both polylines must be non-null when the animation ends, including after a cancel, which
        // also reaches onAnimationEnd.
        this.holder.secondaryPolyline.setColor(this.color);
        this.holder.secondaryPolyline.setPoints(this.holder.primaryPolyline.getPoints());
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {

    }

    @Override
    public final void onAnimationStart(Animator animator) {

    }

}
