/*
 * Binds the credits_strip layout, a LinearLayout root holding a checkbox and a title text view,
 * into typed fields. inflate builds the view without attaching it, attaches it only when asked,
 * and then calls bind. bind looks up each required child by id and fails at once when one is
 * absent.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of credits_strip.
 */
public final class CreditsStripBinding implements ViewBinding {
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ZTextView title;

    /**
     * Private, so only bind creates an instance, after both children have been found.
     */
    private CreditsStripBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox, @NonNull ZTextView title) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CreditsStripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent false the inflater returns the layout's own root, which bind can
        // cast to LinearLayout. A caller passing attachToParent true must also pass a parent.
        View root = inflater.inflate(R.layout.credits_strip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreditsStripBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block sends each failed lookup to the one shared error path, with id still
        // holding the id that failed. For example, if checkbox is found but title is not, id is
        // R.id.title when the block exits.
        missingId: {
            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }
            id = R.id.title;
            ZTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new CreditsStripBinding((LinearLayout) rootView, checkbox, title);
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
