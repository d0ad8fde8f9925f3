/*
 * Touch listener that consumes every event it receives, so the attached view's own onTouchEvent
 * never runs.
 */
package com.application.zomato.tabbed.home;

import android.view.MotionEvent;
import android.view.View;

public final class PipTouchBlocker implements View.OnTouchListener {
  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    int homePipLifecycleObserverDefaultValue = HomePipLifecycleObserver.DEFAULT_VALUE;
    // Consumes every touch
    return true;
  }
}
