/*
 * Binds the crystal_map_layout include inside the top fragment's FrameLayout root by delegating to
 * CrystalMapLayoutBinding. bind first requires a child with id crystal_map_layout, and that
 * binding then requires its map_container. If either is missing, it throws NullPointerException
 * naming the absent id, so a successful bind means the map view exists.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.zomato.R;

/**
 * Binding of crystal_top as the quick-delivery tracking page's top fragment reads it: its map layout.
 */
public final class FragmentCrystalTopBinding implements ViewBinding {
    @NonNull
    public final CrystalMapLayoutBinding crystalMapLayout;
    @NonNull
    private final FrameLayout rootView;

    private FragmentCrystalTopBinding(@NonNull FrameLayout rootView, @NonNull CrystalMapLayoutBinding crystalMapLayout) {
        this.rootView = rootView;
        this.crystalMapLayout = crystalMapLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentCrystalTopBinding bind(@NonNull View rootView) {
        int id = R.id.crystal_map_layout;
        View crystalMapLayoutView = ViewBindings.findChildViewById(rootView, id);
        if (crystalMapLayoutView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The included root must itself be a FrameLayout, since CrystalMapLayoutBinding.bind casts
        // it.
        return new FragmentCrystalTopBinding((FrameLayout) rootView, CrystalMapLayoutBinding.bind(crystalMapLayoutView));
    }
}
