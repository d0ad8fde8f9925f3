/*
 * Animator end listener that runs the base end handling and then calls getClass on the stored
 * callback, which throws NullPointerException if that callback is null.
 */
package com.application.zomato.animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ScaleAnimatorEndListener extends AnimatorListenerAdapter {
    public final BounceAnimationHelper.Callback target;

    public ScaleAnimatorEndListener(BounceAnimationHelper.Callback target) {
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        target.getClass();
    }
}
