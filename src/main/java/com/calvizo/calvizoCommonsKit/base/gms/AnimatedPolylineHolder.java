/*
 * Shared state for an animated route drawn as two polylines, each with its own animator set. The
 * listener classes in this package read and change this state when their animations end, and
 * clear() tears all of it down.
 */
package com.calvizo.calvizoCommonsKit.base.gms;

import android.animation.AnimatorSet;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

public final class AnimatedPolylineHolder {
    public final Context context;
    public Polyline primaryPolyline;
    public Polyline secondaryPolyline;
    public PolylineOptions polylineOptions;
    public AnimatorSet primaryAnimator;
    public AnimatorSet secondaryAnimator;

    public AnimatedPolylineHolder(@NonNull Context context) {
        this.context = context;
    }

    public final void clear() {
        // The primary set keeps its listeners, so ending it can still run their end callbacks
        // before the polylines are removed below.
        if(this.primaryAnimator != null) {
            this.primaryAnimator.end();
            this.primaryAnimator.cancel();
        }

        if(this.secondaryAnimator != null) {
            // Listeners are detached first, so ending and cancelling the secondary set runs none
            // of its callbacks.
            this.secondaryAnimator.removeAllListeners();
            this.secondaryAnimator.end();
            this.secondaryAnimator.cancel();

        }

        // remove() takes each polyline off its map. The fields still point to the removed
        // polylines afterward, and only polylineOptions is set to null.
        if(this.primaryPolyline != null) {
            this.primaryPolyline.remove();
        }

        if(this.secondaryPolyline != null) {
            this.secondaryPolyline.remove();
        }

        if(this.polylineOptions != null) {
            this.polylineOptions = null;
        }

    }

}
