/*
 * Abstract data binding base for a small card layout holding a FrameLayout and a content view;
 * subclasses supply setViewModel for a HomeSmallCardVM.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.nitro.home.listfragment.rv.viewmodel.HomeSmallCardVM;

public abstract class HomeSmallCardBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout cardFrame;
    @NonNull
    public final View contentView;
    public HomeSmallCardVM viewModel;

    public abstract void setViewModel(HomeSmallCardVM homeSmallCardVM);

    public HomeSmallCardBinding(Object obj, View view, View contentView, FrameLayout cardFrame) {
        // Reserves one observable local field slot for the view model.
        super(obj, view, 1);
        this.contentView = contentView;
        this.cardFrame = cardFrame;
    }
}
