/*
 * Holds only the root frame, with no child lookups; bind checks the view for null and casts it,
 * and getRoot returns it.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of home_gold_toggle: the frame the home page's gold toggle is drawn in.
 */
public final class HomeGoldToggleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private HomeGoldToggleBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeGoldToggleBinding bind(@NonNull View rootView) {
        // The NonNull annotation is not enforced at run time, so a null view is rejected here by
        // name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new HomeGoldToggleBinding((FrameLayout) rootView);
    }
}
