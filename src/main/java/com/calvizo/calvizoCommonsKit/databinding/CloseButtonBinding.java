/*
 * View binding for a close-button layout whose root is a FrameLayout. It keeps only the root.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

public final class CloseButtonBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    public CloseButtonBinding(@NonNull FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    @NonNull
    public static CloseButtonBinding bind(@NonNull View view) {
        // The closeButton child is only checked for presence and no reference to it is kept, so
        // callers must find it from getRoot() themselves. A root that is not a FrameLayout throws
        // ClassCastException.
        if (((ZIconFontTextView) ViewBindings.findChildViewById(view, R.id.closeButton)) != null) {
            return new CloseButtonBinding((FrameLayout) view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.closeButton)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
