/*
 * View binding that pairs a text view and an image view found under a LinearLayout root. bind()
 * checks that each exists and throws naming the first one missing.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class EtaItemBinding implements ViewBinding {
    @NonNull
    public final ZTextView etaText;

    @NonNull
    public final ImageView imageEta;

    @NonNull
    public final LinearLayout rootView;

    public EtaItemBinding(@NonNull LinearLayout linearLayout, @NonNull ZTextView zTextView, @NonNull ImageView imageView) {
        this.rootView = linearLayout;
        this.etaText = zTextView;
        this.imageEta = imageView;
    }

    @NonNull
    public static EtaItemBinding bind(@NonNull View view) {
        // id is advanced before each lookup, so the message names whichever view is missing first.
        // It is eta if the text view is absent, and image_eta if only the image view is absent.
        int id = R.id.eta;
        ZTextView zTextView = (ZTextView) ViewBindings.findChildViewById(view, R.id.eta);
        if (zTextView != null) {
            id = R.id.image_eta;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image_eta);
            if (imageView != null) {
                // The root cast throws ClassCastException if the root is not a LinearLayout.
                return new EtaItemBinding((LinearLayout) view, zTextView, imageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
