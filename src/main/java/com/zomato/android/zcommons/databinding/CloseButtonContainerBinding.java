/*
 * Pairs a close button container with its close button. bind is the only way in: it looks the
 * button up by id among the root's children and throws when it is absent, so a built binding
 * always holds a button. The root stays a plain View, so any container type fits.
 */
package com.zomato.android.zcommons.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

/** View binding of a page's close button container (close_button): the container and its close button. */
public final class CloseButtonContainerBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ZIconFontTextView closeButton;

    private CloseButtonContainerBinding(@NonNull View rootView, @NonNull ZIconFontTextView closeButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CloseButtonContainerBinding bind(@NonNull View rootView) {
        int id = R.id.closeButton;
        ZIconFontTextView closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
            // The error names the id by its resource name, so the crash message shows which view
            // is missing.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new CloseButtonContainerBinding(rootView, closeButton);
    }
}
