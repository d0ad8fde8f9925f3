/*
 * Binds activity_save_share_address: it keeps the root FrameLayout and seven child views so
 * callers reach them as fields. inflate inflates the layout unattached, adds it to the parent only
 * when asked, and passes it to bind. bind looks the children up in a fixed order, each step nested
 * inside the previous one's success. It either builds the binding with all seven views or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.zomato.library.locations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.zomato.R;

/**
 * Binding for activity_save_share_address: a dimmed root with a bottom sheet holding the close
 * button, the address header, the field list (with its shimmer) and the save button.
 */
public final class ActivitySaveShareAddressBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    /**
     * The same object as rootView under a second name, so anything set through one field shows
     * through the other.
     */
    @NonNull
    public final FrameLayout rootContainer;
    @NonNull
    public final LinearLayout bottomSheetContainer;
    @NonNull
    public final TextView closeButton;
    @NonNull
    public final TextView addressValue;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View shimmerView;
    @NonNull
    public final FrameLayout btnSaveAddress;
    @NonNull
    public final Button saveButton;

    /**
     * There is no rootContainer parameter; the constructor fills that field from rootView.
     */
    private ActivitySaveShareAddressBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomSheetContainer,
            @NonNull TextView closeButton, @NonNull TextView addressValue, @NonNull RecyclerView recyclerView,
            @NonNull View shimmerView, @NonNull FrameLayout btnSaveAddress, @NonNull Button saveButton) {
        this.rootView = rootView;
        this.rootContainer = rootView;
        this.bottomSheetContainer = bottomSheetContainer;
        this.closeButton = closeButton;
        this.addressValue = addressValue;
        this.recyclerView = recyclerView;
        this.shimmerView = shimmerView;
        this.btnSaveAddress = btnSaveAddress;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySaveShareAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the returned root is not in any view tree yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySaveShareAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding by hand keeps the inflated root, not the parent,
        // as the value handed to bind.
        View root = inflater.inflate(R.layout.activity_save_share_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySaveShareAddressBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so the single throw at the end can
        // report it.
        int id = R.id.bottom_sheet_container;
        LinearLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
        if (bottomSheetContainer != null) {
            id = R.id.close_button;
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton != null) {
                id = R.id.address_value;
                TextView addressValue = ViewBindings.findChildViewById(rootView, id);
                if (addressValue != null) {
                    id = R.id.recycler_view;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = R.id.shimmer_view;
                        View shimmerView = ViewBindings.findChildViewById(rootView, id);
                        if (shimmerView != null) {
                            id = R.id.btn_save_address;
                            FrameLayout btnSaveAddress = ViewBindings.findChildViewById(rootView, id);
                            if (btnSaveAddress != null) {
                                id = R.id.save_button;
                                Button saveButton = ViewBindings.findChildViewById(rootView, id);
                                if (saveButton != null) {
                                    // Reached only when all seven lookups returned a view.
                                    return new ActivitySaveShareAddressBinding((FrameLayout) rootView, bottomSheetContainer,
                                            closeButton, addressValue, recyclerView, shimmerView, btnSaveAddress, saveButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first failed lookup. For example, if address_value is absent, id was set
        // to R.id.address_value just before that lookup, so the message names address_value and
        // none of the later lookups run.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
