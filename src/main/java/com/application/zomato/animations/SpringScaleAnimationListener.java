/*
 * Drives a spring scale on any view after a view animation ends. It reports start and end to the
 * owner's listener, clears the animation, then scales the view on each spring update and reports
 * when the value is exactly 1. Listener exceptions are logged, not rethrown.
 */
package com.application.zomato.animations;

import android.view.View;
import android.view.animation.Animation;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.zomato.commons.logging.CrashLogger;

public final class SpringScaleAnimationListener implements Animation.AnimationListener {
    public final BounceAnimationHelper owner;
    public final View view;

    public SpringScaleAnimationListener(BounceAnimationHelper owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        try {
            owner.listener.onAnimationEnded();
        } catch (Exception e) {
            CrashLogger.logException(e);
        }


        view.clearAnimation();

        // Each end creates a new spring system and spring, so no spring state carries over between
        // runs.
        Spring mSpring = SpringSystem.create().createSpring();
        mSpring.setEndValue(1.0);

        mSpring.removeAllListeners();

        // Tension 6 with friction 3 settles with more bounce than the layout variant's friction 5.
        SpringConfig springConfig = SpringConfig.fromOrigamiTensionAndFriction(
                6.0,
                3.0);
        mSpring.setSpringConfig(springConfig);

        mSpring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringAtRest(Spring spring) {
            }

            @Override
            public void onSpringUpdate(Spring spring) {
                float val = (float) spring.getCurrentValue();
                // Same curve as the layout variant: 0 gives 0.7 and 1 gives 0.1 + 0.2 + 0.7 = 1.0.
                float scale = val * 0.1F * val + 0.2F * val + 0.7F;
                view.setScaleX(scale);
                view.setScaleY(scale);

                // onSpringSettled runs on each update whose value is exactly 1.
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
            owner.listener.onAnimationStarted(view);
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }
}
