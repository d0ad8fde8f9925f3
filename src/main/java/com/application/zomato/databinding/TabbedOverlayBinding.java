/*
 * Abstract data binding base for an overlay layout made of a NitroOverlay and a RecyclerView, with
 * an OverlayViewModel field for subclasses to fill.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.tabbed.ui.viewmodel.OverlayViewModel;
import com.zomato.ui.android.overlay.NitroOverlay;

public abstract class TabbedOverlayBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    @NonNull
    public final NitroOverlay overlay;
    @NonNull
    public final RecyclerView recyclerView;
    public OverlayViewModel viewModel;

    public TabbedOverlayBinding(Object obj, View view, NitroOverlay overlay, RecyclerView recyclerView) {
        // Reserves one observable local field slot for the view model.
        super(obj, view, 1);
        this.overlay = overlay;
        this.recyclerView = recyclerView;
    }
}
