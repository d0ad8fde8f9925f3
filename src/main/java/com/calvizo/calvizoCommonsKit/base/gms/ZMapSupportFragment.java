/*
 * MapFragment that wraps the map's own view in a DragTouchLayout, so touches on the map can be
 * observed. getView still returns the inner map view.
 */
package com.calvizo.calvizoCommonsKit.base.gms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.MapFragment;

public class ZMapSupportFragment extends MapFragment {
    public View contentView;
    public DragTouchLayout wrapperLayout;
    public DragTouchLayout.DragListener dragListener;

    public static final int DEFAULT_VALUE = 0;
    @Override
    public final View getView() {
        // Returns the unwrapped map view, not the wrapper returned from onCreateView. It is null
        // until onCreateView runs.
        return contentView;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        contentView = super.onCreateView(layoutInflater,viewGroup,bundle);
        // getActivity() must be non-null here, which holds while the fragment is creating its view
        // inside an activity.
        wrapperLayout = new DragTouchLayout(getActivity());
        wrapperLayout.addView(contentView);
        return wrapperLayout;
    }
}
