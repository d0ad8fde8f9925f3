/*
 * Holds the address form layout's root LinearLayout together with its list, error text, progress
 * bar and save button, each looked up once when the layout is bound. The inflate methods inflate
 * location_address_form_activity, add it to a parent only when asked, and pass the root to bind.
 * bind finds the four children by id and throws a NullPointerException naming the first id it
 * cannot find, so an instance exists only with all four views set.
 */
package com.zomato.library.locations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.zomato.R;

/**
 * Binding for location_address_form_activity.xml.
 */
public final class ActivityAddressFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final ProgressBar progressView;
    @NonNull
    public final Button saveButton;

    /**
     * Private, so bind is the only way in, and every field is set from a view that was found.
     */
    private ActivityAddressFormBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView errorText, @NonNull ProgressBar progressView, @NonNull Button saveButton) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.errorText = errorText;
        this.progressView = progressView;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddressFormBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not resolved against any container and
        // the root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddressFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and then added by hand, so the inflated root, not the
        // parent, is what bind receives.
        View root = inflater.inflate(R.layout.location_address_form_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddressFormBinding bind(@NonNull View rootView) {
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        if (recyclerView == null) {
            // getResourceName yields the full package:id/name form, so the message shows which id,
            // for example recycler_view, the layout lacks.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recycler_view)));
        }
        TextView errorText = ViewBindings.findChildViewById(rootView, R.id.error_text);
        if (errorText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.error_text)));
        }
        ProgressBar progressView = ViewBindings.findChildViewById(rootView, R.id.progress_view);
        if (progressView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress_view)));
        }
        Button saveButton = ViewBindings.findChildViewById(rootView, R.id.save_button);
        if (saveButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.save_button)));
        }
        // The root must itself be a LinearLayout; any other root type fails this cast with a
        // ClassCastException.
        return new ActivityAddressFormBinding((LinearLayout) rootView, recyclerView, errorText, progressView, saveButton);
    }
}
