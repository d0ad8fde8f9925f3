/*
 * Interpolates linearly between two ZLatLng values for animators, handling each coordinate
 * separately.
 */
package com.calvizo.calvizoCommonsKit.base.gms;

import android.animation.TypeEvaluator;

import com.zomato.commons.ZLatLng;

public class RouteEvaluator implements TypeEvaluator {
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        // Example: start (10, 20), end (12, 24) and fraction 0.25 give (10.5, 21). Values that are
        // not ZLatLng throw ClassCastException, and fractions outside 0 to 1 extrapolate past the
        // ends. Raw degrees are used, so longitude 179 to -179 passes through 0.
        return new ZLatLng(
                (((ZLatLng)endValue).latitude - ((ZLatLng)startValue).latitude) * fraction + ((ZLatLng)startValue).latitude,
                (((ZLatLng)endValue).longitude - ((ZLatLng)startValue).longitude) * fraction + ((ZLatLng)startValue).longitude);
    }
}
