package com.zomato.android.zcommons.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the menu's search filter row (search_filter): the pure veg and veg/egg filter
 * containers; the including layout checks its children and hands over only the root.
 */
public final class SearchFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public SearchFilterBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
