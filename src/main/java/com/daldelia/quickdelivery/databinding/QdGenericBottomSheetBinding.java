/*
 * View binding for the generic sheet layout. inflate creates the tree, and bind resolves the
 * bottom button container, the recycler view and the title before building the binding. The bottom
 * button is wrapped in its own binding, so its root is reached through bottomButton.root rather
 * than as a plain view.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of qd_generic_bottom_sheet: the quick-delivery sheet's title, rows and bottom button.
 */
public final class QdGenericBottomSheetBinding implements ViewBinding {
    @NonNull
    public final QdGenericBottomSheetButtonBinding bottomButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ZTextView title;

    /**
     * Private, so instances come only from bind, after every required child has been found.
     */
    private QdGenericBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull QdGenericBottomSheetButtonBinding bottomButton,
                                        @NonNull RecyclerView recyclerView, @NonNull ZTextView title) {
        this.rootView = rootView;
        this.bottomButton = bottomButton;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static QdGenericBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.qd_generic_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QdGenericBottomSheetBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so the exception below names the first missing
        // child. For example, if bottom_button is found but recycler_view is not, the checks stop
        // with id set to recycler_view.
        int id = R.id.bottom_button;
        View bottomButton = ViewBindings.findChildViewById(rootView, id);
        if (bottomButton != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.title;
                ZTextView title = (ZTextView) ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    // The root must be a LinearLayout and the bottom button view a FrameLayout;
                    // otherwise the casts fail with ClassCastException.
                    return new QdGenericBottomSheetBinding((LinearLayout) rootView,
                            QdGenericBottomSheetButtonBinding.bind(bottomButton), recyclerView, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
