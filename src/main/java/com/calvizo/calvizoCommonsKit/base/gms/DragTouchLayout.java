/*
 * FrameLayout that hands every touch event passing through it to an optional listener before
 * normal dispatch to its children. The listener only observes: its method returns void, so it
 * cannot stop or consume events.
 */
package com.calvizo.calvizoCommonsKit.base.gms;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class DragTouchLayout extends FrameLayout {
    public DragListener dragListener;

    public interface DragListener {
        void onTouchEvent(MotionEvent motionEvent);
    }

    public DragTouchLayout(@NonNull Context context) {
        super(context);
    }

    @Override // android.view.ViewGroup, android.view.View
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // The listener is called even for events a child later consumes, since it runs before
        // super.dispatchTouchEvent.
        DragListener dragListener = this.dragListener;
        if (dragListener != null) {
            dragListener.onTouchEvent(motionEvent);
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * This overloads View.setOnDragListener by parameter type. It does not replace the framework's
     * drag listener.
     */
    public void setOnDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }
}
