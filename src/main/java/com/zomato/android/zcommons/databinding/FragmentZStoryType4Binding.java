/*
 * Binds the story fragment's layout, a FrameLayout root holding a background, a progress view and
 * an overlay. inflate hands the inflated view to bind, bind casts it to FrameLayout, and the
 * constructor looks each child up by id. Unlike the other bindings here, the root is a public
 * field.
 */
package com.zomato.android.zcommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;

/** Binding for fragment_z_story_type4: the story's background, its progress and the overlay above it. */
public final class FragmentZStoryType4Binding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final ZProgressView progressView;
    @NonNull
    public final View overlayView;

    private FragmentZStoryType4Binding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.backgroundView = rootView.findViewById(R.id.background_view);
        this.progressView = rootView.findViewById(R.id.progress_view);
        this.overlayView = rootView.findViewById(R.id.overlay_view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentZStoryType4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // The view is never attached here: parent only gives the root its layout params, and the
        // caller attaches the returned root.
        return bind(inflater.inflate(R.layout.fragment_z_story_type4, parent, false));
    }

    @NonNull
    public static FragmentZStoryType4Binding bind(@NonNull View view) {
        return new FragmentZStoryType4Binding((FrameLayout) view);
    }
}
