/*
 * Wraps a layout whose root is the scroll view itself, so bind only casts the view and the
 * constructor does no lookup. inflate inflates the layout detached, with the parent giving only
 * layout params.
 */
package com.application.zomato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;

/** Binding for fragment_nps_review_page_items: the page's scroll view. */
public final class FragmentNpsReviewPageItemsBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;
    @NonNull
    public final NestedScrollView scrollView;

    private FragmentNpsReviewPageItemsBinding(@NonNull NestedScrollView rootView) {
        this.rootView = rootView;
        // An alias of rootView, not a separate view: both fields are the one scroll view.
        this.scrollView = rootView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNpsReviewPageItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return bind(inflater.inflate(R.layout.fragment_nps_review_page_items, parent, false));
    }

    @NonNull
    public static FragmentNpsReviewPageItemsBinding bind(@NonNull View view) {
        // Throws ClassCastException unless the view is a NestedScrollView.
        return new FragmentNpsReviewPageItemsBinding((NestedScrollView) view);
    }
}
