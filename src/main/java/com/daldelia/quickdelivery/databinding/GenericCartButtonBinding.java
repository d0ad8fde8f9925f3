/*
 * Wraps an inflated layout whose root is a LinearLayout holding one GenericCartButton, giving
 * typed access to both. The static bind method casts the given root, finds the button by its id
 * and either returns the binding or throws, so every binding it returns holds both views.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.lib.snippets.GenericCartButton;

public final class GenericCartButtonBinding implements ViewBinding {
    @NonNull
    public final GenericCartButton genericButton;
    @NonNull
    public final LinearLayout rootView;

    public GenericCartButtonBinding(@NonNull LinearLayout rootView2, @NonNull GenericCartButton genericButton2) {
        this.rootView = rootView2;
        this.genericButton = genericButton2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static GenericCartButtonBinding bind(@NonNull View rootView2) {
        // The cast comes before the lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even when the button exists.
        LinearLayout linearLayout = (LinearLayout) rootView2;
        GenericCartButton genericCartButton = (GenericCartButton) ViewBindings.findChildViewById(rootView2, R.id.generic_button);
        if (genericCartButton != null) {
            return new GenericCartButtonBinding(linearLayout, genericCartButton);
        }
        // Reached only when the button lookup returned null; the message names the missing id by
        // its resource name rather than its number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.generic_button)));
    }
}
