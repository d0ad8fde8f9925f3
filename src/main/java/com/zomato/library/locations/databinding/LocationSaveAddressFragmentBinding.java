/*
 * Holds typed references to the views of the save-address layout so callers skip repeated id
 * lookups. inflate builds the view tree and hands it to bind, which looks up four required
 * children and throws if any is absent, then passes them to the private constructor. The
 * constructor fills the remaining fields itself: three by id lookup on the root, and three as
 * second names for views it already holds.
 */
package com.zomato.library.locations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding for location_save_address_fragment.xml.
 */
public final class LocationSaveAddressFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ZTextView errorText;
    @NonNull
    public final ProgressBar progressView;
    @NonNull
    public final ZButton saveButton;
    @NonNull
    public final View emptyView;
    @NonNull
    public final ZTextView headerTitle;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final View saveAddress;
    @NonNull
    public final View bottomContainer;
    @NonNull
    public final View scrollContainer;

    /**
     * Only the four views checked in bind arrive as arguments; emptyView, headerTitle and
     * saveAddress come from findViewById on the root, which returns null when no view carries that
     * id, and bind never checks those three ids.
     */
    private LocationSaveAddressFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull ZTextView errorText, @NonNull ProgressBar progressView, @NonNull ZButton saveButton) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.errorText = errorText;
        this.progressView = progressView;
        this.saveButton = saveButton;
        this.emptyView = rootView.findViewById(R.id.empty_view);
        this.headerTitle = rootView.findViewById(R.id.header_title);
        // contentContainer is the root itself, bottomContainer is saveButton and scrollContainer
        // is recyclerView, so each pair names one view and a change made through either name
        // affects both.
        this.contentContainer = rootView;
        this.saveAddress = rootView.findViewById(R.id.save_address);
        this.bottomContainer = saveButton;
        this.scrollContainer = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationSaveAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocationSaveAddressFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching happens below by hand, and a true attachToParent with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.location_save_address_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationSaveAddressFragmentBinding bind(@NonNull View rootView) {
        // Required children are checked in this order, so the exception names the first missing
        // one: a layout lacking both error_text and save_button reports error_text.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recycler_view)));
        }
        ZTextView errorText = ViewBindings.findChildViewById(rootView, R.id.error_text);
        if (errorText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.error_text)));
        }
        ProgressBar progressView = ViewBindings.findChildViewById(rootView, R.id.progress_view);
        if (progressView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress_view)));
        }
        ZButton saveButton = ViewBindings.findChildViewById(rootView, R.id.save_button);
        if (saveButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.save_button)));
        }
        // The cast throws ClassCastException if the root is not a LinearLayout, after all four
        // lookups have succeeded.
        return new LocationSaveAddressFragmentBinding((LinearLayout) rootView, recyclerView, errorText, progressView, saveButton);
    }
}
