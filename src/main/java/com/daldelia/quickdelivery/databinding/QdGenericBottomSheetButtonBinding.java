/*
 * Wraps the bottom button container that the sheet's binding finds. It has no children to resolve
 * and no inflate of its own, so it is made only through bind.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of qd_generic_bottom_sheet_button, the quick-delivery sheet's bottom button container.
 */
public final class QdGenericBottomSheetButtonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private QdGenericBottomSheetButtonBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static QdGenericBottomSheetButtonBinding bind(@NonNull View rootView) {
        // A root that is not a FrameLayout fails here with ClassCastException.
        return new QdGenericBottomSheetButtonBinding((FrameLayout) rootView);
    }
}
