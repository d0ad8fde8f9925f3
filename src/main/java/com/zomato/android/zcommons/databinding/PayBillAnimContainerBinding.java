/*
 * Binds the countdown container, a LinearLayout holding a title text, a progress bar and an action
 * button, all three required. inflate inflates the layout unattached, adds it to parent only when
 * attachToParent is set, and passes it to bind. bind looks up the three children and either builds
 * the binding or throws, so any binding that exists has all three views.
 */
package com.zomato.android.zcommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.zomato.R;

/**
 * View binding of pay_bill_anim_container: the countdown shown before a dining payment goes
 * through.
 */
public final class PayBillAnimContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Button actionButton;

    private PayBillAnimContainerBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
            @NonNull ProgressBar progressBar, @NonNull Button actionButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayBillAnimContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pay_bill_anim_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayBillAnimContainerBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup and the block is left at the first missing view, so
        // afterwards id names exactly that view. For example, if title_text is found but
        // progress_bar is absent, the break happens with id equal to R.id.progress_bar, and
        // action_button is never looked up.
        missingId: {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            return new PayBillAnimContainerBinding((LinearLayout) rootView, titleText, progressBar, actionButton);
        }
        // getResourceName gives the full "package:id/name" form, so the message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
