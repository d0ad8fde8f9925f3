/*
 * Touch listener whose behavior is chosen by the integer passed to its constructor and kept in
 * $r8$classId. Value 0 consumes every touch event and leaves parent interception alone. Value 1,
 * and any other value, asks the parent to stop intercepting on press and move and releases that
 * request on lift. For press and move it returns false, so those events go on to the view's own
 * handling.
 */
package com.application.zomato.zomatoPayV3.view;

import android.view.MotionEvent;
import android.view.View;

import com.zomato.dining.search.filters.DiningFilterFragment;
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment;
import com.zomato.ui.lib.organisms.snippets.crystal.generic.GenericCrystalSnippet;

public final class ParentInterceptTouchListener implements View.OnTouchListener {
    public final int $r8$classId;

    public ParentInterceptTouchListener(int classId) {
        this.$r8$classId = classId;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action;
        // Any value other than 0 or 1 falls to default, which follows the same steps as case 1.
        switch (this.$r8$classId) {
            case 0:
                ZomatoPayV3CartFragment.Companion zomatoPayV3CartCompanion = ZomatoPayV3CartFragment.Companion;
                // Returning true marks the event handled, so the view's own onTouchEvent never
                // sees any touch in this mode.
                return true;
            case 1:
                DiningFilterFragment.DiningFilterCompanion diningFilterCompanion = DiningFilterFragment.COMPANION;
                // Keep the parent from intercepting while the touch is down or moving.
                action = motionEvent.getAction();
                // Action codes 0, 1 and 2 are MotionEvent's down, up and move. The raw getAction()
                // also carries a pointer index for secondary-pointer events, so those match none
                // of the three.
                if (action == 0) {
                    // view.getParent() must be non-null here, so the view has to be attached to a
                    // parent when it is touched.
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                } else if (action == 1) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    // Consuming the up event keeps it from the view's onTouchEvent, so a click
                    // listener on the view is not fired from this gesture.
                    return true;
                } else if (action != 2) {
                    // Other actions, such as cancel, are consumed without a new request to the
                    // parent.
                    return true;
                } else {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }
            default:
                // These are the same steps as case 1, so a change to one branch has to be copied
                // to the other to keep them alike.
                int sharedValue = GenericCrystalSnippet.sharedValue;
                action = motionEvent.getAction();
                if (action == 0) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                } else if (action == 1) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
                } else if (action != 2) {
                    return true;
                } else {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }
        }
    }
}
