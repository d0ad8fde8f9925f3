/*
 * Holds the dining map layout's root FrameLayout and its MapView, looked up once in bind so the
 * page can reach them directly.
 */
package com.zomato.dining.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import com.application.zomato.R;

/**
 * Binding of fragment_dining_maps: the root and the map it holds.
 */
public final class FragmentDiningMapsBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final MapView map;

    private FragmentDiningMapsBinding(@NonNull FrameLayout rootView, @NonNull MapView map) {
        this.rootView = rootView;
        this.map = map;
    }

    @NonNull
    public static FragmentDiningMapsBinding bind(@NonNull View view) {
        MapView map = view.findViewById(R.id.map);
        // Fails at once with an error naming the missing id, rather than handing out a binding
        // without a map.
        if (map == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.map)));
        }
        // Assumes the layout's root is a FrameLayout; any other root type throws
        // ClassCastException here.
        return new FragmentDiningMapsBinding((FrameLayout) view, map);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
