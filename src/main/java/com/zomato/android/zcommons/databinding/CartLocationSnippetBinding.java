/*
 * Wraps the root LinearLayout of the cart location strip and exposes no child views, only the
 * root. inflate inflates the layout, adds it to the parent itself when asked, and hands it to
 * bind, which casts it, so any view passed to bind must be a LinearLayout.
 */
package com.zomato.android.zcommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;

/** View binding of cart_location_snippet: the cart's delivery location strip. */
public final class CartLocationSnippetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private CartLocationSnippetBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartLocationSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so that both choices go through the same path; here
        // parent only supplies layout params, and with attachToParent set it must not be null,
        // since it is added to directly.
        View root = inflater.inflate(R.layout.cart_location_snippet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartLocationSnippetBinding bind(@NonNull View rootView) {
        return new CartLocationSnippetBinding((LinearLayout) rootView);
    }
}
