/*
 * Touch listener whose behavior is chosen by mode: mode 0 consumes every touch, while other modes
 * keep the parent from stealing gestures on the R.id.et_final field without consuming the event.
 */
package com.application.zomato.tabbed.home;

import android.view.MotionEvent;
import android.view.View;

import com.application.zomato.R;
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackSnippetViewHolder;

public final class HomeTouchInterceptor implements View.OnTouchListener {
  public final int mode;

  public HomeTouchInterceptor(int mode) {
    this.mode = mode;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    switch (this.mode) {
      case 0:
        int homePipLifecycleObserverDefaultValue = HomePipLifecycleObserver.DEFAULT_VALUE;
        return true;
      default:
        int feedbackSnippetViewHolderDefaultValue = FeedbackSnippetViewHolder.DEFAULT_VALUE;
        // Keeps the parent from intercepting touches on the text field until the finger is lifted
        if (view.getId() == R.id.et_final) {
          view.getParent().requestDisallowInterceptTouchEvent(true);
          // 0xff is the action mask and 1 is ACTION_UP, so pointer index bits in the action cannot
          // hide the release.
          if ((motionEvent.getAction() & 0xff) == 1) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
          }
        }
        // Returning false leaves the event to the view's own touch handling.
        return false;
    }
  }
}
