package com.zomato.ui.atomiclib.atom;

import android.view.MotionEvent;
import android.view.View;

import com.zomato.ui.atomiclib.utils.AtomicViewUtils;

/**
 * A touch listener that dims the iconFont while it is pressed
 * and restores its color on release
 */
public final class IconFontTouchListener implements View.OnTouchListener {

    public final IconFont font;

    public IconFontTouchListener(IconFont font){
        this.font = font;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // A null view consumes the event without changing the color.
        if(v == null){
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Dims the icon by the 0.7 factor while pressed; release or cancel restores
                // defaultColor.
                font.setTextColor(AtomicViewUtils.adjustColor(1.0f, 0.7f, font.defaultColor));
                return true;
            case MotionEvent.ACTION_UP:
                font.setTextColor(font.defaultColor);
                // The click fires only if the finger is released within the view.
                if (event.getX() >= 0 && event.getX() <= v.getWidth()
                        && event.getY() >= 0 && event.getY() <= v.getHeight()) {
                    v.performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                font.setTextColor(font.defaultColor);
                return true;
            // ACTION_MOVE keeps the dim while the finger is still pressed.
            case MotionEvent.ACTION_MOVE:
                return true;
            default:
                return true;
        }
    }
}
