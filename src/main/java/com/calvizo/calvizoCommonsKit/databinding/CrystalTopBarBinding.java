/*
 * Binds crystal_top_bar: a FrameLayout root and the required view with id indicator_view. bind
 * throws with the missing view's resource name when the indicator is absent.
 * CrystalTopFragmentBinding calls it on its top_bar child, so a top bar without the indicator
 * makes that binding fail too.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.zomato.R;

/**
 * Binding of crystal_top_bar: the bar over the crystal page with its drag indicator.
 */
public final class CrystalTopBarBinding implements ViewBinding {
    @NonNull
    public final View indicatorView;
    @NonNull
    private final FrameLayout rootView;

    private CrystalTopBarBinding(@NonNull FrameLayout rootView, @NonNull View indicatorView) {
        this.rootView = rootView;
        this.indicatorView = indicatorView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CrystalTopBarBinding bind(@NonNull View rootView) {
        int id = R.id.indicator_view;
        // The indicator is kept as a plain View, so a view of any type with this id is accepted.
        View indicatorView = ViewBindings.findChildViewById(rootView, id);
        if (indicatorView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new CrystalTopBarBinding((FrameLayout) rootView, indicatorView);
    }
}
