/*
 * Wraps the contact-update layout. inflate inflates it detached, with the parent giving only
 * layout params. bind casts the root to LinearLayout, and the constructor finds the input field,
 * error text, continue button and loader by id, once each.
 */
package com.application.zomato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

/** Binding for fragment_update_contact_2fa: the contact's input, its error, continue button and loader. */
public final class FragmentUpdateContact2faBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ZTextInputField inputField;
    @NonNull
    public final ZTextView errorText;
    @NonNull
    public final ZButton continueButton;
    @NonNull
    public final ProgressBar loader;

    private FragmentUpdateContact2faBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // The input is a ZTextInputField; a view of another class under this id fails the cast on
        // assignment.
        this.inputField = rootView.findViewById(R.id.input_field);
        this.errorText = rootView.findViewById(R.id.error_text);
        this.continueButton = rootView.findViewById(R.id.continue_button);
        this.loader = rootView.findViewById(R.id.loader);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUpdateContact2faBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Nothing is attached here; the caller adds the root to the view tree.
        return bind(inflater.inflate(R.layout.fragment_update_contact_2fa, parent, false));
    }

    @NonNull
    public static FragmentUpdateContact2faBinding bind(@NonNull View view) {
        // Throws ClassCastException unless the view is a LinearLayout.
        return new FragmentUpdateContact2faBinding((LinearLayout) view);
    }
}
