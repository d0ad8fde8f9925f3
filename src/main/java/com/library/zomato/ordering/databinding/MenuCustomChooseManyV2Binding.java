/*
 * Binds a layout with the same shape as the non-V2 variant, a LinearLayout top view and a group
 * under checkbox_group, but types that group as ZCheckableStripGroupV2. inflate produces the tree,
 * and bind checks the one id and returns the binding or throws.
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
import com.zomato.ui.atomiclib.molecules.ZCheckableStripGroupV2;

public final class MenuCustomChooseManyV2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZCheckableStripGroupV2 checkboxGroup;

    private MenuCustomChooseManyV2Binding(@NonNull LinearLayout rootView,
            @NonNull ZCheckableStripGroupV2 checkboxGroup) {
        this.rootView = rootView;
        this.checkboxGroup = checkboxGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuCustomChooseManyV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuCustomChooseManyV2Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so bind gets the layout's top view; parent is required only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.menu_custom_choose_many_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuCustomChooseManyV2Binding bind(@NonNull View rootView) {
        // Breaks out with the id of the missing view.
        int id;
        missingId: {
            id = R.id.checkbox_group;
            // The result is cast to ZCheckableStripGroupV2 on assignment, so a view of another
            // type under checkbox_group throws ClassCastException rather than taking the
            // missing-id path.
            ZCheckableStripGroupV2 checkboxGroup = ViewBindings.findChildViewById(rootView, id);
            if (checkboxGroup == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the inflated top view is not a
            // LinearLayout.
            return new MenuCustomChooseManyV2Binding((LinearLayout) rootView, checkboxGroup);
        }
        // The only id that can reach this line is checkbox_group, so that is the name in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
