/*
 * Binds crystal_top_header: a LinearLayout root and its required scale view. bind uses
 * findViewById on the root, which, unlike ViewBindings.findChildViewById, also matches the root
 * itself. It throws with the resource name of scale_anim_view when no view carries that id.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;

/**
 * Binding of crystal_top_header: the header of the crystal page's top part, whose scale view grows
 * in when the order's status changes.
 */
public final class CrystalTopHeaderBinding implements ViewBinding {
    @NonNull
    public final View scaleAnimView;
    @NonNull
    private final LinearLayout rootView;

    private CrystalTopHeaderBinding(@NonNull LinearLayout rootView, @NonNull View scaleAnimView) {
        this.rootView = rootView;
        this.scaleAnimView = scaleAnimView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CrystalTopHeaderBinding bind(@NonNull View rootView) {
        View scaleAnimView = rootView.findViewById(R.id.scale_anim_view);
        if (scaleAnimView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.scale_anim_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // CrystalTopBinding passes its header_layout child here, so that child must be a
        // LinearLayout or this cast throws.
        return new CrystalTopHeaderBinding((LinearLayout) rootView, scaleAnimView);
    }
}
