/*
 * Wraps only the root CoordinatorLayout of the dining search layout; the page finds its own child
 * views.
 */
package com.zomato.dining.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_dining_search_v_fourteen: its root; the page looks its views up itself.
 */
public final class FragmentDiningSearchVFourteenBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout rootView;

    private FragmentDiningSearchVFourteenBinding(@NonNull CoordinatorLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static FragmentDiningSearchVFourteenBinding bind(@NonNull View view) {
        // There are no child lookups, so bind cannot fail on a missing view; it fails only through
        // the cast if the root is not a CoordinatorLayout.
        return new FragmentDiningSearchVFourteenBinding((CoordinatorLayout) view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
