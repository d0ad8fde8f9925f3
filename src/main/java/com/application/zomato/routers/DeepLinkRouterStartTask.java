/*
 * A Kotlin no-argument callback that, when invoked, arms the router's delayed start: it stores a
 * main-looper Handler and a runnable on the router, posts the runnable, and returns Unit.
 */
package com.application.zomato.routers;

import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.TargetActionRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeepLinkRouterStartTask implements Function0 {
    public final DeepLinkRouter router;

    public DeepLinkRouterStartTask(DeepLinkRouter deepLinkRouter) {
        this.router = deepLinkRouter;
    }

    @Override
    public final Object invoke() {
        int deepLinkRouterDefaultCode = DeepLinkRouter.DEFAULT_CODE;
        DeepLinkRouter deepLinkRouter = this.router;
        deepLinkRouter.getClass();
        // Posts the router's task on the main thread after 100 ms.
        deepLinkRouter.handler = new Handler(Looper.getMainLooper());
        deepLinkRouter.delayedRunnable = new TargetActionRunnable(deepLinkRouter, 3);
        deepLinkRouter.handler.postDelayed(deepLinkRouter.delayedRunnable, 100L);
        return Unit.INSTANCE;
    }
}
