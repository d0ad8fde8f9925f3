/*
 * Binds the location search fragment's layout: a LinearLayout root with a search bar, header, edit
 * text, overlay, results list and progress and results containers. inflate builds the view tree
 * and passes it to bind, which finds eight children and throws if any is missing, then hands them
 * with the root to the private constructor. Unlike the two other bindings in this package, every
 * field comes from bind and is checked there; the constructor derives nothing.
 */
package com.zomato.library.locations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.zomato.R;
import com.zomato.library.locations.search.ui.LocationSearchHeader;
import com.zomato.ui.atomiclib.molecules.VSearchBar;

/**
 * Binding for location_search_fragment.xml.
 */
public final class LocationSearchFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final VSearchBar searchBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final FrameLayout resultsContainer;
    @NonNull
    public final LocationSearchHeader searchHeader;
    @NonNull
    public final View overlayView;
    @NonNull
    public final EditText searchEditText;
    @NonNull
    public final FrameLayout searchContainer;

    /**
     * Nine views, the root included, are stored exactly as received; no field is looked up or
     * aliased here, so every field has passed bind's null check.
     */
    private LocationSearchFragmentBinding(@NonNull LinearLayout rootView, @NonNull VSearchBar searchBar, @NonNull RecyclerView recyclerView,
            @NonNull FrameLayout progressContainer, @NonNull FrameLayout resultsContainer, @NonNull LocationSearchHeader searchHeader,
            @NonNull View overlayView, @NonNull EditText searchEditText, @NonNull FrameLayout searchContainer) {
        this.rootView = rootView;
        this.searchBar = searchBar;
        this.recyclerView = recyclerView;
        this.progressContainer = progressContainer;
        this.resultsContainer = resultsContainer;
        this.searchHeader = searchHeader;
        this.overlayView = overlayView;
        this.searchEditText = searchEditText;
        this.searchContainer = searchContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocationSearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater; the parent only supplies layout params,
        // and a true flag with a null parent fails at parent.addView.
        View root = inflater.inflate(R.layout.location_search_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationSearchFragmentBinding bind(@NonNull View rootView) {
        // Lookups run from search_bar to search_container in this order, and the exception names
        // only the first missing id: a tree lacking both overlay_view and search_edit_text reports
        // overlay_view.
        VSearchBar searchBar = ViewBindings.findChildViewById(rootView, R.id.search_bar);
        if (searchBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.search_bar)));
        }
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recycler_view)));
        }
        FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, R.id.progress_container);
        if (progressContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress_container)));
        }
        FrameLayout resultsContainer = ViewBindings.findChildViewById(rootView, R.id.results_container);
        if (resultsContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.results_container)));
        }
        LocationSearchHeader searchHeader = ViewBindings.findChildViewById(rootView, R.id.search_header);
        if (searchHeader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.search_header)));
        }
        View overlayView = ViewBindings.findChildViewById(rootView, R.id.overlay_view);
        if (overlayView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.overlay_view)));
        }
        // The lookup is typed by the assignment, so a view with this id that is not an EditText
        // fails with ClassCastException rather than the missing-view error.
        EditText searchEditText = ViewBindings.findChildViewById(rootView, R.id.search_edit_text);
        if (searchEditText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.search_edit_text)));
        }
        // search_container is required here, whereas LocationSearchBinding fetches the same id
        // without a check, so only this layout must contain it for binding to succeed.
        FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, R.id.search_container);
        if (searchContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.search_container)));
        }
        // The cast throws ClassCastException if the root is not a LinearLayout; it runs last,
        // after all eight lookups have succeeded.
        return new LocationSearchFragmentBinding((LinearLayout) rootView, searchBar, recyclerView, progressContainer, resultsContainer,
                searchHeader, overlayView, searchEditText, searchContainer);
    }
}
