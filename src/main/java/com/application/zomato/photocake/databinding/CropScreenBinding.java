/*
 * Holds direct references to the views of the crop screen layout so callers reach them without
 * lookups; the constructor only stores what it is given and getRoot returns the ConstraintLayout
 * root.
 */
package com.application.zomato.photocake.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.photocake.cropper.cropimageview.CropImageView;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

public final class CropScreenBinding implements ViewBinding {
    @NonNull
    public final ZIconFontTextView backIcon;
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final CropImageView cropImageView;
    @NonNull
    public final StaticTextView footerText;
    @NonNull
    public final ZImageView imageView;
    @NonNull
    public final ZLottieAnimationView loadingAnimation;
    @NonNull
    public final ZButton primaryButton;
    /**
     * The outermost view of the layout, and the one getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ZButton secondaryButton;
    @NonNull
    public final StaticTextView subtitleText;
    @NonNull
    public final StaticTextView titleText;

    /**
     * Parameters arrive in a different order from the field declarations, and several share a type
     * (three StaticTextViews, two ZButtons), so swapped arguments still compile but bind the wrong
     * views; each value goes into the field of the same name.
     */
    public CropScreenBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ZIconFontTextView backIcon,
            @NonNull ZButton primaryButton,
            @NonNull ZButton secondaryButton,
            @NonNull CropImageView cropImageView,
            @NonNull ZLottieAnimationView loadingAnimation,
            @NonNull LinearLayout buttonContainer,
            @NonNull StaticTextView titleText,
            @NonNull ZImageView imageView,
            @NonNull StaticTextView subtitleText,
            @NonNull StaticTextView footerText) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.cropImageView = cropImageView;
        this.loadingAnimation = loadingAnimation;
        this.buttonContainer = buttonContainer;
        this.titleText = titleText;
        this.imageView = imageView;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    /**
     * Returns the root to attach to a parent or window; it is the same object on every call.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
