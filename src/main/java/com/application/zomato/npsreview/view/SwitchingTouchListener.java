/*
 * Picks its touch behaviour from the switchId fixed at construction; returning true consumes the
 * touch, while false lets the view's own handling run.
 */
package com.application.zomato.npsreview.view;

import android.view.MotionEvent;
import android.view.View;

public final class SwitchingTouchListener implements View.OnTouchListener {
    public final int switchId;

    public SwitchingTouchListener(int switchId) {
        this.switchId = switchId;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        switch (this.switchId) {
            case 0:
                return true; // QuitDialog
            case 1: {
                // Takes focus, then returns false so the view still handles the touch normally.
                if (!v.hasFocus()) {
                    v.requestFocus();
                }
                return false;
            }
            case 2:
                return true; // TipsCartBottomSheet
            case 3:
                // Action 1 is MotionEvent.ACTION_UP, so the click fires once when the finger
                // lifts.
                if (v != null && e.getAction() == 1) {
                    v.performClick();
                }
                return true; // ZV2ImageTextSnippetType76
            default: {
                return true; // ZWalletCartFragment
            }
        }
    }
}
