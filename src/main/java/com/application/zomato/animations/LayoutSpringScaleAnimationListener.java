/*
 * Bridges a view animation to a rebound spring. On start it reports the layout to the owner's
 * listener. On end it reports the end, clears the animation and drives a new spring toward 1,
 * rescaling the layout on each update and reporting when the value is exactly 1. Every listener
 * call is wrapped so that an exception is logged and the animation flow carries on.
 */
package com.application.zomato.animations;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.zomato.commons.logging.CrashLogger;

public final class LayoutSpringScaleAnimationListener implements Animation.AnimationListener {
    public final BounceAnimationHelper owner;
    public final View layout;
    /**
     * Always false here, so the spring may overshoot 1 and the scale can briefly pass 1.
     */
    public final boolean overshootClamping;

    public LayoutSpringScaleAnimationListener(BounceAnimationHelper owner, LinearLayout layout) {
        this.owner = owner;
        this.layout = layout;
        this.overshootClamping = false;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        try {
            owner.listener.onAnimationEnded();
        } catch (Exception e) {
            CrashLogger.logException(e);
        }


        // The finished view animation is cleared so that only the spring's scale stays on the
        // layout.
        layout.clearAnimation();

        Spring mSpring = SpringSystem.create().createSpring();
        mSpring.setEndValue(1.0);

        mSpring.removeAllListeners();
        mSpring.setOvershootClampingEnabled(overshootClamping);

        // Tension 6 with friction 5 damps more than the friction 3 used by
        // SpringScaleAnimationListener.
        SpringConfig springConfig = SpringConfig.fromOrigamiTensionAndFriction(
                6.0,
                5.0);
        mSpring.setSpringConfig(springConfig);

        mSpring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringAtRest(Spring spring) {
            }

            @Override
            public void onSpringUpdate(Spring spring) {
                float val = (float) spring.getCurrentValue();
                // Maps the spring value to a scale: 0 gives 0.7, 0.5 gives 0.025 + 0.1 + 0.7 =
                // 0.825, and 1 gives 1.0.
                float scale = val * 0.1F * val + 0.2F * val + 0.7F;
                layout.setScaleX(scale);
                layout.setScaleY(scale);

                // Exact float equality: onSpringSettled fires on each update whose value is
                // exactly 1.
                if (val == 1) {
                    try {
                        owner.listener.onSpringSettled();
                    } catch (Exception e) {
                        CrashLogger.logException(e);
                    }
                }
            }
        });

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {
        try {
            owner.listener.onAnimationStarted(layout);
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }
}
