/*
 * Binds a layout whose top LinearLayout holds a ZCheckableStripRadioGroup under radio_group. The
 * top view is exposed twice, privately through getRoot and publicly as rootContainer. inflate
 * produces the tree and passes it to bind, which checks the one id and then builds the binding, or
 * throws if the id is missing.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.molecules.ZCheckableStripRadioGroup;

public final class MenuCustomChooseOneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZCheckableStripRadioGroup radioGroup;

    /**
     * Always the same object as the view getRoot returns, because bind passes one cast reference
     * for both.
     */
    @NonNull
    public final LinearLayout rootContainer;

    private MenuCustomChooseOneBinding(@NonNull LinearLayout rootView,
            @NonNull ZCheckableStripRadioGroup radioGroup, @NonNull LinearLayout rootContainer) {
        this.rootView = rootView;
        this.radioGroup = radioGroup;
        this.rootContainer = rootContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuCustomChooseOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuCustomChooseOneBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the layout's own top view reaches bind; addView below needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.menu_custom_choose_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout with a radio_group view somewhere below it.
     */
    @NonNull
    public static MenuCustomChooseOneBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the missing view.
        int id;
        missingId: {
            id = R.id.radio_group;
            ZCheckableStripRadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            // Cast rather than looked up, because the child search never matches rootView itself;
            // a non-LinearLayout top view throws ClassCastException here.
            LinearLayout rootContainer = (LinearLayout) rootView;

            // The same reference fills both the rootView and the rootContainer parameters.
            return new MenuCustomChooseOneBinding(rootContainer, radioGroup, rootContainer);
        }
        // Reached only when radio_group is absent, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
