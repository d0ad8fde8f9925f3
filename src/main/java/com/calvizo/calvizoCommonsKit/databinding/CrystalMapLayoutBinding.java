/*
 * Binds crystal_map_layout, a FrameLayout root whose one required child is the map view with id
 * map_container. bind is the only way to build it. It throws with the missing id's resource name
 * when the map is absent. Otherwise it casts the root to FrameLayout, so a root of another type
 * throws ClassCastException.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.zomato.R;
import com.zomato.crystal.view.CrystalMapView;

/**
 * Binding of crystal_map_layout.
 */
public final class CrystalMapLayoutBinding implements ViewBinding {
    @NonNull
    public final CrystalMapView mapContainer;
    @NonNull
    private final FrameLayout rootView;

    private CrystalMapLayoutBinding(@NonNull FrameLayout rootView, @NonNull CrystalMapView mapContainer) {
        this.rootView = rootView;
        this.mapContainer = mapContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CrystalMapLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.map_container;
        // findChildViewById searches the root's children and their descendants, not the root
        // itself.
        CrystalMapView mapContainer = ViewBindings.findChildViewById(rootView, id);
        if (mapContainer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new CrystalMapLayoutBinding((FrameLayout) rootView, mapContainer);
    }
}
