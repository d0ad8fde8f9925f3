/*
 * Wraps a layout whose root is a FrameLayout; only that root is kept, and getRoot returns it.
 */
package com.application.zomato.photocake.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public FrameLayoutBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout frameLayout) {
        this.rootView = rootView;
    }

    /**
     * Always the same FrameLayout passed in as rootView.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
