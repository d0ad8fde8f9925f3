/*
 * Binds print_settings: a LinearLayout root holding the settingFeature LinearLayout and the title
 * text view. inflate builds the layout detached, attaches it when asked and binds. bind requires
 * both views, checking setting_feature before title. It throws NullPointerException with the
 * resource name of the first one absent.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of print_settings: the print settings snippet's title over the container of its setting
 * cards.
 */
public final class PrintSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout settingFeature;
    @NonNull
    public final ZTextView title;

    private PrintSettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout settingFeature,
            @NonNull ZTextView title) {
        this.rootView = rootView;
        this.settingFeature = settingFeature;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PrintSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached returns the layout's own root, so the cast to LinearLayout in bind
        // applies to print_settings and not to parent.
        View root = inflater.inflate(R.layout.print_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrintSettingsBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so whichever break fires, the error path below names the
        // view that was not found.
        missingId: {
            id = R.id.setting_feature;
            // The found view is cast to LinearLayout on assignment, so a setting_feature of
            // another view type throws ClassCastException rather than the missing-view error.
            LinearLayout settingFeature = ViewBindings.findChildViewById(rootView, id);
            if (settingFeature == null) {
                break missingId;
            }
            id = R.id.title;
            ZTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Reached only when both lookups succeeded.
            return new PrintSettingsBinding((LinearLayout) rootView, settingFeature, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
