/*
 * Holds the root LinearLayout of the photos block; bind casts the given view and keeps it as the
 * root, and looks up no child views.
 */
package com.zomato.library.mediakit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout_write_review_photos: the photos block of the write-review page.
 */
public final class LayoutWriteReviewPhotosBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutWriteReviewPhotosBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutWriteReviewPhotosBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView, before the cast is tried.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a LinearLayout throws ClassCastException here.
        return new LayoutWriteReviewPhotosBinding((LinearLayout) rootView);
    }
}
