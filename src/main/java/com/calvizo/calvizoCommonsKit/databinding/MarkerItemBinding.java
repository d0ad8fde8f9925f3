/*
 * Inflates a marker layout and binds its image view. Unlike the other bindings here, it creates
 * the view itself instead of binding an existing one.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

public final class MarkerItemBinding implements ViewBinding {
    @NonNull
    public final ZRoundedImageView marker;

    @NonNull
    public final LinearLayout rootView;

    public MarkerItemBinding(@NonNull LinearLayout linearLayout, @NonNull ZRoundedImageView zRoundedImageView) {
        this.rootView = linearLayout;
        this.marker = zRoundedImageView;
    }

    @NonNull
    public static MarkerItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false returns a detached view and drops the root's
        // layout_ attributes, so the caller has to supply layout parameters when placing it.
        View inflate = layoutInflater.inflate(R.layout.qd_item_marker_maps, null, false);
        ZRoundedImageView zRoundedImageView = (ZRoundedImageView) ViewBindings.findChildViewById(inflate, R.id.marker);
        if (zRoundedImageView != null) {
            return new MarkerItemBinding((LinearLayout) inflate, zRoundedImageView);
        }
        // Thrown when the inflated layout has no marker child.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.marker)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
