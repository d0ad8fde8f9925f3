/*
 * Wraps the been-here layout. inflate inflates it without attaching, using the parent only for
 * layout params, and bind casts the root to FrameLayout before the constructor finds the list and
 * overlay by id, once each.
 */
package com.application.zomato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.ui.android.overlay.NitroOverlay;

/** Binding for fragment_been_here: the list of places and the overlay over it. */
public final class FragmentBeenHereBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NitroOverlay<NitroOverlayData> nitroOverlay;

    private FragmentBeenHereBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // Found anywhere under the root, not only among its direct children; the field's type is
        // the cast target.
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        this.nitroOverlay = rootView.findViewById(R.id.nitro_overlay);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBeenHereBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return bind(inflater.inflate(R.layout.fragment_been_here, parent, false));
    }

    @NonNull
    public static FragmentBeenHereBinding bind(@NonNull View view) {
        // The view must be this layout's root; anything but a FrameLayout fails the cast.
        return new FragmentBeenHereBinding((FrameLayout) view);
    }
}
