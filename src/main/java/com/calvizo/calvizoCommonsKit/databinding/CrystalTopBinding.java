/*
 * Binds crystal_top: a FrameLayout root holding two included layouts, the delivery background and
 * the header, plus the map view wrapped in MapLayout. Each included layout is bound by its own
 * binding. inflate builds the layout detached, attaches it if asked and then binds. bind first
 * checks that both included roots exist, then hands each to its binding's bind, so a fault inside
 * the header surfaces from CrystalTopHeaderBinding rather than here.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.zomato.R;

/**
 * Binding of crystal_top.
 */
public final class CrystalTopBinding implements ViewBinding {
    @NonNull
    public final CrystalDeliveryBgBinding deliveryBg;
    @NonNull
    public final CrystalTopHeaderBinding headerLayout;
    @NonNull
    public final MapLayout mapLayout;
    @NonNull
    private final FrameLayout rootView;

    /** The page's map. */
    public static final class MapLayout {
        @NonNull
        public final com.zomato.crystal.view.CrystalMapView mapView;

        /**
         * Package-private, so only classes in this package wrap a map view.
         */
        MapLayout(@NonNull com.zomato.crystal.view.CrystalMapView mapView) {
            this.mapView = mapView;
        }
    }

    private CrystalTopBinding(@NonNull FrameLayout rootView, @NonNull CrystalDeliveryBgBinding deliveryBg,
            @NonNull CrystalTopHeaderBinding headerLayout) {
        this.rootView = rootView;
        // The map view is found with an unchecked findViewById from the root. mapLayout therefore
        // always exists, but its mapView is null when the layout has no crystal_top_map_view; the
        // cast lets the null through.
        this.mapLayout = new MapLayout((com.zomato.crystal.view.CrystalMapView) rootView.findViewById(R.id.crystal_top_map_view));
        this.deliveryBg = deliveryBg;
        this.headerLayout = headerLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CrystalTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.crystal_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CrystalTopBinding bind(@NonNull View rootView) {
        // Both included roots are checked before either is bound, so a missing header is reported
        // even when the background is present.
        int id = R.id.delivery_bg;
        View deliveryBgView = ViewBindings.findChildViewById(rootView, id);
        if (deliveryBgView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.header_layout;
        View headerLayoutView = ViewBindings.findChildViewById(rootView, id);
        if (headerLayoutView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The delivery background is bound first, and its bind casts the view to FrameLayout. The
        // header's bind requires a LinearLayout holding scale_anim_view.
        return new CrystalTopBinding((FrameLayout) rootView, CrystalDeliveryBgBinding.bind(deliveryBgView),
                CrystalTopHeaderBinding.bind(headerLayoutView));
    }
}
