package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of crystal_delivery_bg: the delivery background behind the crystal page's top part.
 */
public final class CrystalDeliveryBgBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    private final FrameLayout rootView;

    private CrystalDeliveryBgBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CrystalDeliveryBgBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root itself is root_layout.
        FrameLayout rootLayout = (FrameLayout) rootView;
        return new CrystalDeliveryBgBinding(rootLayout, rootLayout);
    }
}
