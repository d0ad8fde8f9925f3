package com.application.zomato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;

/** Binding for fragment_nps_review_page_items: the page's items in a scroll view. */
public final class FragmentNpsReviewPageItemsBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout itemsContainer;

    private FragmentNpsReviewPageItemsBinding(@NonNull NestedScrollView rootView) {
        this.rootView = rootView;
        this.scrollView = rootView;
        this.itemsContainer = rootView.findViewById(R.id.items_container);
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
        return new FragmentNpsReviewPageItemsBinding((NestedScrollView) view);
    }
}
