/*
 * Binds a layout whose top view is a LinearLayout holding one ZCheckableStripGroup under
 * checkbox_group. inflate produces the tree and hands it to bind. bind either returns a binding
 * with both views set or throws naming the missing id.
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
import com.zomato.ui.atomiclib.molecules.ZCheckableStripGroup;

public final class MenuCustomChooseManyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZCheckableStripGroup checkboxGroup;

    private MenuCustomChooseManyBinding(@NonNull LinearLayout rootView,
            @NonNull ZCheckableStripGroup checkboxGroup) {
        this.rootView = rootView;
        this.checkboxGroup = checkboxGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuCustomChooseManyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuCustomChooseManyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the result is the layout's own top view; when
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.menu_custom_choose_many, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout with a checkbox_group view below it, since the child search
     * never matches rootView itself.
     */
    @NonNull
    public static MenuCustomChooseManyBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the missing view.
        int id;
        missingId: {
            id = R.id.checkbox_group;
            ZCheckableStripGroup checkboxGroup = ViewBindings.findChildViewById(rootView, id);
            if (checkboxGroup == null) {
                break missingId;
            }

            // A top view that is not a LinearLayout throws ClassCastException here rather than the
            // missing-id exception.
            return new MenuCustomChooseManyBinding((LinearLayout) rootView, checkboxGroup);
        }
        // Only one id can fail here, so the message always names checkbox_group.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
