/*
 * Wraps a layout whose single view is its root, so there are no id lookups: bind only checks and
 * casts the view.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of the clickable_text layout, a single ZTextView that is both the root and the text.
 */
public final class ClickableTextBinding implements ViewBinding {
    @NonNull
    public final ZTextView rootView;
    @NonNull
    public final ZTextView clickableText;

    public ClickableTextBinding(@NonNull ZTextView rootView, @NonNull ZTextView clickableText) {
        this.rootView = rootView;
        this.clickableText = clickableText;
    }

    @NonNull
    public static ClickableTextBinding bind(@NonNull View rootView) {
        // Checked explicitly because the NonNull annotation is not enforced at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        ZTextView textView = (ZTextView) rootView;
        // The same view fills both fields, so rootView and clickableText are one object.
        return new ClickableTextBinding(textView, textView);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
