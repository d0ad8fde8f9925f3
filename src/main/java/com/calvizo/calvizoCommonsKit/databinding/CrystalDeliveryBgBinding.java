/*
 * Binds the crystal_delivery_bg layout, whose FrameLayout root is also the rootLayout field, and
 * looks up its content, animation and image views. Unlike most bindings here, bind checks none of
 * the children. They come from plain findViewById calls in the constructor.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

/**
 * Binding of crystal_delivery_bg: the delivery background behind the crystal page's top part, an
 * animation or an image in its content view.
 */
public final class CrystalDeliveryBgBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final FrameLayout contentView;
    @NonNull
    public final ZLottieAnimationView animationView;
    @NonNull
    public final ZRoundedImageView imageView;
    @NonNull
    private final FrameLayout rootView;

    /**
     * Both arguments are the same view, so rootView and rootLayout are one object.
     */
    private CrystalDeliveryBgBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        // These lookups are not checked, so a layout without one of these ids leaves that field
        // null.
        this.contentView = rootView.findViewById(R.id.content_view);
        this.animationView = rootView.findViewById(R.id.animation_view);
        this.imageView = rootView.findViewById(R.id.image_view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CrystalDeliveryBgBinding bind(@NonNull View rootView) {
        // A null root is rejected by name here, before the cast below could fail less clearly.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root itself is root_layout.
        FrameLayout rootLayout = (FrameLayout) rootView;
        return new CrystalDeliveryBgBinding(rootLayout, rootLayout);
    }
}
