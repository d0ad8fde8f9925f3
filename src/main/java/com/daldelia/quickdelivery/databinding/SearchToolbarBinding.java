/*
 * Binds a Toolbar root and its back icon, right icon and title text. bind casts the root, then
 * finds the three children in order, keeping the id being searched in i so the exception names the
 * first one missing.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class SearchToolbarBinding implements ViewBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final Toolbar rootView;
    /**
     * Always the same object as rootView, since bind passes the cast root for both constructor
     * parameters.
     */
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ZTextView titleText;

    public SearchToolbarBinding(@NonNull Toolbar rootView2, @NonNull Toolbar toolbar2, @NonNull ImageView backButton2, @NonNull ImageView rightIcon2, @NonNull ZTextView titleText2) {
        this.rootView = rootView2;
        this.toolbar = toolbar2;
        this.backButton = backButton2;
        this.rightIcon = rightIcon2;
        this.titleText = titleText2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SearchToolbarBinding bind(@NonNull View rootView2) {
        // The cast happens first, so a root that is not a Toolbar fails here before any lookup.
        Toolbar toolbar2 = (Toolbar) rootView2;
        int i = R.id.iv_toolbar_back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_toolbar_back);
        if (imageView != null) {
            i = R.id.iv_toolbar_right;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_toolbar_right);
            if (imageView2 != null) {
                i = R.id.tv_toolbar_title;
                ZTextView zTextView = (ZTextView) ViewBindings.findChildViewById(rootView2, R.id.tv_toolbar_title);
                if (zTextView != null) {
                    return new SearchToolbarBinding(toolbar2, toolbar2, imageView, imageView2, zTextView);
                }
            }
        }
        // Example: if iv_toolbar_back and iv_toolbar_right are found but tv_toolbar_title is not,
        // i was last set to tv_toolbar_title's id and that name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
