/*
 * Binds the location search screen's layout: a FrameLayout root holding a dimmed background, a map
 * and bottom sheet, several step containers and a progress bar. inflate creates the view tree and
 * passes it to bind, which casts the root, checks eleven required children in order and throws a
 * NullPointerException naming the first one absent. The private constructor stores them and looks
 * up searchContainer itself by id, with no check. getRoot returns the same FrameLayout that
 * rootLayout holds.
 */
package com.zomato.library.locations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.zomato.R;

/**
 * Binding for location_search.xml.
 */
public final class LocationSearchBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    /**
     * rootLayout and rootView reference one and the same view, since bind hands the root in twice.
     */
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final FrameLayout dimBackgroundContainer;
    @NonNull
    public final View dimBackground;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final FrameLayout mapContainer;
    @NonNull
    public final FrameLayout bottomsheetContainer;
    @NonNull
    public final FrameLayout selectLocationContainer;
    @NonNull
    public final FrameLayout changeLocationContainer;
    @NonNull
    public final FrameLayout addAddressContainer;
    @NonNull
    public final FrameLayout saveAddressContainer;
    @NonNull
    public final FrameLayout maplessSaveAddressContainer;
    /** The search sheet's container, hidden when the confirm step opens. */
    @NonNull
    public final FrameLayout searchContainer;
    /** The screen's progress, shown while the view model's progressState is VISIBLE. */
    @NonNull
    public final ProgressBar progressView;

    /**
     * Thirteen views arrive as arguments; searchContainer is the only field the constructor finds
     * on its own, so it is the one field whose presence bind does not enforce.
     */
    private LocationSearchBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout, @NonNull FrameLayout dimBackgroundContainer, @NonNull View dimBackground, @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout mapContainer, @NonNull FrameLayout bottomsheetContainer, @NonNull FrameLayout selectLocationContainer, @NonNull FrameLayout changeLocationContainer, @NonNull FrameLayout addAddressContainer, @NonNull FrameLayout saveAddressContainer, @NonNull FrameLayout maplessSaveAddressContainer, @NonNull ProgressBar progressView) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.dimBackgroundContainer = dimBackgroundContainer;
        this.dimBackground = dimBackground;
        this.constraintLayout = constraintLayout;
        this.mapContainer = mapContainer;
        this.bottomsheetContainer = bottomsheetContainer;
        this.selectLocationContainer = selectLocationContainer;
        this.changeLocationContainer = changeLocationContainer;
        this.addAddressContainer = addAddressContainer;
        this.saveAddressContainer = saveAddressContainer;
        this.maplessSaveAddressContainer = maplessSaveAddressContainer;
        // findViewById searches the root and all its descendants, so a search_container anywhere
        // in the tree is found; with none in the tree the field is left null.
        this.searchContainer = rootView.findViewById(R.id.search_container);
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocationSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the inflater build layout params
        // from it; attaching, when asked, happens afterwards through addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.location_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationSearchBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root that is not a FrameLayout fails with
        // ClassCastException before a missing child is ever reported.
        FrameLayout rootLayout = (FrameLayout) rootView;
        // Each required child is searched among the root's descendants and, when absent, becomes a
        // NullPointerException whose message appends the id's full resource name in the
        // package:type/entry form that Resources returns.
        FrameLayout dimBackgroundContainer = ViewBindings.findChildViewById(rootView, R.id.dim_background_container);
        if (dimBackgroundContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.dim_background_container)));
        }
        View dimBackground = ViewBindings.findChildViewById(rootView, R.id.dim_background);
        if (dimBackground == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.dim_background)));
        }
        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.constraint_layout);
        if (constraintLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.constraint_layout)));
        }
        // The map, the bottom sheet and the step containers after it are checked one by one; the
        // first absent one stops binding, so later ones are not reported even if they are missing
        // too.
        FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, R.id.map_container);
        if (mapContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.map_container)));
        }
        FrameLayout bottomsheetContainer = ViewBindings.findChildViewById(rootView, R.id.bottomsheet_container);
        if (bottomsheetContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.bottomsheet_container)));
        }
        FrameLayout selectLocationContainer = ViewBindings.findChildViewById(rootView, R.id.select_location_container);
        if (selectLocationContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.select_location_container)));
        }
        FrameLayout changeLocationContainer = ViewBindings.findChildViewById(rootView, R.id.change_location_container);
        if (changeLocationContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.change_location_container)));
        }
        FrameLayout addAddressContainer = ViewBindings.findChildViewById(rootView, R.id.add_address_container);
        if (addAddressContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.add_address_container)));
        }
        FrameLayout saveAddressContainer = ViewBindings.findChildViewById(rootView, R.id.save_address_container);
        if (saveAddressContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.save_address_container)));
        }
        FrameLayout maplessSaveAddressContainer = ViewBindings.findChildViewById(rootView, R.id.mapless_save_address_container);
        if (maplessSaveAddressContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mapless_save_address_container)));
        }
        // LocationSaveAddressFragmentBinding requires the same progress_view id, but each binding
        // looks it up only within its own inflated tree.
        ProgressBar progressView = ViewBindings.findChildViewById(rootView, R.id.progress_view);
        if (progressView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress_view)));
        }
        // The root is cast again here, already known to be a FrameLayout from the first cast, and
        // passed both as rootView and as rootLayout.
        return new LocationSearchBinding((FrameLayout) rootView, rootLayout, dimBackgroundContainer, dimBackground, constraintLayout, mapContainer, bottomsheetContainer, selectLocationContainer, changeLocationContainer, addAddressContainer, saveAddressContainer, maplessSaveAddressContainer, progressView);
    }
}
