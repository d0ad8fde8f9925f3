/*
 * View binding for a badge layout. bind() finds the badge image and text under a given
 * LinearLayout root and keeps them, with the root, in final fields. It throws if either child is
 * missing.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class BadgeItemBinding implements ViewBinding {
    @NonNull
    public final ZRoundedImageView badgeImage;

    @NonNull
    public final ZTextView badgeText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout rootView;

    /**
     * The first and second LinearLayout parameters become rootView and contentLayout, and bind()
     * passes the same view for both.
     */
    public BadgeItemBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull ZRoundedImageView zRoundedImageView, @NonNull ZTextView zTextView) {
        this.rootView = linearLayout;
        this.badgeImage = zRoundedImageView;
        this.badgeText = zTextView;
        this.contentLayout = linearLayout2;
    }

    @NonNull
    public static BadgeItemBinding bind(@NonNull View view) {
        // id tracks the lookup in progress, so the exception names the first missing view.
        // Example: if the image is found but the text is not, id is badge_text when the throw is
        // reached.
        int id = R.id.badge_image;
        ZRoundedImageView zRoundedImageView = (ZRoundedImageView) ViewBindings.findChildViewById(view, R.id.badge_image);
        if (zRoundedImageView != null) {
            id = R.id.badge_text;
            ZTextView zTextView = (ZTextView) ViewBindings.findChildViewById(view, R.id.badge_text);
            if (zTextView != null) {
                // The cast throws ClassCastException if the root is not a LinearLayout.
                LinearLayout linearLayout = (LinearLayout) view;
                return new BadgeItemBinding(linearLayout, linearLayout, zRoundedImageView, zTextView);
            }
        }
        // This NullPointerException reports a layout that lacks a required child, giving that id's
        // resource name, not a null argument.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
