/*
 * Wraps the gold-cart layout, whose only bound child is a NewCartButton. inflate inflates it
 * detached with the parent giving layout params, bind casts the root to FrameLayout, and the
 * constructor finds the button by id.
 */
package com.application.zomato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.library.zomato.ordering.menucart.NewCartButton;

/** Binding for fragment_gold_cart: the sheet's cart button. */
public final class FragmentGoldCartBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final NewCartButton cartButton;

    private FragmentGoldCartBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // A view with this id that is not a NewCartButton fails the cast on assignment.
        this.cartButton = rootView.findViewById(R.id.cart_button);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGoldCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return bind(inflater.inflate(R.layout.fragment_gold_cart, parent, false));
    }

    @NonNull
    public static FragmentGoldCartBinding bind(@NonNull View view) {
        // Only this layout's FrameLayout root is accepted; other views fail the cast.
        return new FragmentGoldCartBinding((FrameLayout) view);
    }
}
