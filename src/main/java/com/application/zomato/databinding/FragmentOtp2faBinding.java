/*
 * Wraps the OTP check layout. inflate inflates it detached, using the parent only for layout
 * params. bind casts the root to LinearLayout, and the constructor resolves the message, code
 * input, error text, verify button and loader by id once, searching the root's whole tree.
 */
package com.application.zomato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

/** Binding for fragment_otp_2fa: the server's message, the code's input, its error, verify button and loader. */
public final class FragmentOtp2faBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ZTextView message;
    @NonNull
    public final EditText otpEditText;
    @NonNull
    public final ZTextView errorText;
    @NonNull
    public final ZButton verifyButton;
    @NonNull
    public final ProgressBar loader;

    private FragmentOtp2faBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // Each lookup casts to the field's type; an id on a view of another class fails here with
        // ClassCastException.
        this.message = rootView.findViewById(R.id.message);
        this.otpEditText = rootView.findViewById(R.id.otp_edit_text);
        this.errorText = rootView.findViewById(R.id.error_text);
        this.verifyButton = rootView.findViewById(R.id.verify_button);
        this.loader = rootView.findViewById(R.id.loader);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOtp2faBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Never attaches; the caller adds the root to the view tree.
        return bind(inflater.inflate(R.layout.fragment_otp_2fa, parent, false));
    }

    @NonNull
    public static FragmentOtp2faBinding bind(@NonNull View view) {
        // Only a LinearLayout root passes the cast.
        return new FragmentOtp2faBinding((LinearLayout) view);
    }
}
