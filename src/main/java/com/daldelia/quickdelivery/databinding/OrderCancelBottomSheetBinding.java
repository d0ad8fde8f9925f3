/*
 * View binding for the order-cancel sheet layout. inflate creates the view tree, and bind looks up
 * the one required child, the progress bar, then builds the binding around the root LinearLayout.
 * The progress bar is exposed twice, as progressBar and cancelProgressView, and both hold the same
 * instance.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.zomato.R;

/**
 * Binding for a LinearLayout root holding the cancel sheet's ProgressBar (progress_bar).
 */
public final class OrderCancelBottomSheetBinding implements ViewBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout rootView;

    /**
     * Both progress fields are filled from the same argument, so either name refers to one view.
     */
    public OrderCancelBottomSheetBinding(@NonNull LinearLayout rootView2, @NonNull ProgressBar progressBar2) {
        this.rootView = rootView2;
        this.progressBar = progressBar2;
        this.cancelProgressView = progressBar2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OrderCancelBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root the parent's layout
        // params. Attaching is then done by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.order_cancel_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderCancelBottomSheetBinding bind(@NonNull View rootView2) {
        ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(rootView2, R.id.progress_bar);
        if (progressBar2 != null) {
            return new OrderCancelBottomSheetBinding((LinearLayout) rootView2, progressBar2);
        }
        // A layout without progress_bar fails here, with the resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.progress_bar)));
    }

    /** The same progress bar under the name the sheet's cancel handler uses. */
    @NonNull
    public final ProgressBar cancelProgressView;
}
