package com.zomato.android.zcommons.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of a page's close button container, whose root is the container itself. */
public final class CloseButtonContainerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private CloseButtonContainerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CloseButtonContainerBinding bind(@NonNull View rootView) {
        return new CloseButtonContainerBinding(rootView);
    }
}
