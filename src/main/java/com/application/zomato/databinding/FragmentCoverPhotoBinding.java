/*
 * Wraps the cover-photo layout. inflate inflates it detached, with the parent used only for layout
 * params, and bind casts the root to FrameLayout. The constructor then resolves the list, button,
 * loader and overlay by id once, so the fields hold fixed views.
 */
package com.application.zomato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.atom.ZButton;

/** Binding for fragment_cover_photo: the cover photos to pick from, the done button, loader and overlay. */
public final class FragmentCoverPhotoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ZButton doneButton;
    @NonNull
    public final ProgressBar loader;
    @NonNull
    public final NitroOverlay<NitroOverlayData> overlay;

    private FragmentCoverPhotoBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        this.doneButton = rootView.findViewById(R.id.done_button);
        this.loader = rootView.findViewById(R.id.loader);
        // The overlay's view class is checked when assigned, but its NitroOverlayData type
        // argument is erased and goes unchecked.
        this.overlay = rootView.findViewById(R.id.overlay);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCoverPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Never attaches the root; the caller adds it to the view tree.
        return bind(inflater.inflate(R.layout.fragment_cover_photo, parent, false));
    }

    @NonNull
    public static FragmentCoverPhotoBinding bind(@NonNull View view) {
        // Fails with ClassCastException if the view is not a FrameLayout.
        return new FragmentCoverPhotoBinding((FrameLayout) view);
    }
}
