/*
 * Binds crystal_top_fragment: a FrameLayout root whose required top_bar child is bound by
 * CrystalTopBarBinding. inflate builds the layout without attaching it, attaches it only when
 * asked, then binds. bind checks that top_bar exists and delegates to CrystalTopBarBinding.bind,
 * which in turn requires the indicator, so one call checks two levels of the layout.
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
 * Binding of crystal_top_fragment.
 */
public final class CrystalTopFragmentBinding implements ViewBinding {
    @NonNull
    public final CrystalTopBarBinding topBar;
    @NonNull
    private final FrameLayout rootView;

    private CrystalTopFragmentBinding(@NonNull FrameLayout rootView, @NonNull CrystalTopBarBinding topBar) {
        this.rootView = rootView;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CrystalTopFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater use the parent's layout params while still
        // returning the layout's own root for bind.
        View root = inflater.inflate(R.layout.crystal_top_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CrystalTopFragmentBinding bind(@NonNull View rootView) {
        int id = R.id.top_bar;
        View topBarView = ViewBindings.findChildViewById(rootView, id);
        if (topBarView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A top_bar that is not a FrameLayout fails with ClassCastException inside
        // CrystalTopBarBinding.bind.
        return new CrystalTopFragmentBinding((FrameLayout) rootView, CrystalTopBarBinding.bind(topBarView));
    }
}
