package com.application.zomato.animations;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.f_2;
import com.zomato.commons.logging.CrashLogger;

public final class LayoutSpringScaleAnimationListener implements Animation.AnimationListener {
    public final BounceAnimationHelper owner;
    public final View layout;
    public final boolean overshootClamping;

    public LayoutSpringScaleAnimationListener(BounceAnimationHelper owner, LinearLayout layout) {
        this.owner = owner;
        this.layout = layout;
        // Always false here, so the spring is never clamped at its end value.
        this.overshootClamping = false;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        try {
            owner.listener.onAnimationEnded();
        } catch (Exception e) {
            CrashLogger.logException(e);
        }


        layout.clearAnimation();

        com.facebook.rebound.c_2 mSpring = f_2.d().b();
        mSpring.e(1.0);

        mSpring.c();
        // The clamping flag is applied after the reset and before the config is set.
        mSpring.b = overshootClamping;

        com.facebook.rebound.d_2 springConfig = com.facebook.rebound.d_2.a(
                6.0,
                5.0);
        mSpring.d(springConfig);

        mSpring.a(new SimpleSpringListener() {
            @Override
            public void b() {
            }

            @Override
            public void a(com.facebook.rebound.c_2 spring) {
                float val = (float) spring.d.a;
                float scale = android.support.v4.media.d_2.a(val, 0.1F, val, 0.2F * val + 0.7F);
                layout.setScaleX(scale);
                layout.setScaleY(scale);

                if (val == 1) {
                    try {
                        owner.listener.onSpringSettled();
                    } catch (Exception e) {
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
