/*
 * Gives typed access to the views of the edit-profile layout. inflate with no parent delegates to
 * the two-argument form, which inflates without attaching and hands the root to bind. bind casts
 * it to FrameLayout, and the constructor looks up every child once by id from that root, so each
 * field holds the same view for the binding's lifetime.
 */
package com.application.zomato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

/** Binding for activity_edit_profile: the profile's fields, photo and save buttons, loader and overlay. */
public final class ActivityEditProfileBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final LinearLayout editProfileContainer;
    @NonNull
    public final ZTextView subtitle;
    @NonNull
    public final View tourAnchor;
    @NonNull
    public final ZButton changePhotoButton;
    @NonNull
    public final LinearLayout profileContainer;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final EditText handleInput;
    @NonNull
    public final EditText descriptionInput;
    @NonNull
    public final ZTextView phoneNumberText;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final EditText birthdayInput;
    @NonNull
    public final EditText anniversaryInput;
    @NonNull
    public final EditText genderInput;
    @NonNull
    public final EditText cityInput;
    @NonNull
    public final ZButton submitButton;
    @NonNull
    public final ProgressBar loader;
    @NonNull
    public final NitroOverlay<NitroOverlayData> nitroOverlay;

    /**
     * Covers nitroOverlay: the found view's class can be checked at run time, but not its
     * NitroOverlayData type argument, which is erased.
     */
    @SuppressWarnings("unchecked")
    private ActivityEditProfileBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // Each lookup searches the whole tree under the root, and the field's declared type is the
        // cast target, so an id on a view of another class fails here with ClassCastException.
        this.editProfileContainer = rootView.findViewById(R.id.edit_profile_container);
        this.subtitle = rootView.findViewById(R.id.subtitle);
        this.tourAnchor = rootView.findViewById(R.id.tour_anchor);
        this.changePhotoButton = rootView.findViewById(R.id.change_photo_button);
        this.profileContainer = rootView.findViewById(R.id.profile_container);
        this.nameInput = rootView.findViewById(R.id.name_input);
        this.handleInput = rootView.findViewById(R.id.handle_input);
        this.descriptionInput = rootView.findViewById(R.id.description_input);
        this.phoneNumberText = rootView.findViewById(R.id.phone_number_text);
        this.phoneInput = rootView.findViewById(R.id.phone_input);
        this.emailInput = rootView.findViewById(R.id.email_input);
        this.birthdayInput = rootView.findViewById(R.id.birthday_input);
        this.anniversaryInput = rootView.findViewById(R.id.anniversary_input);
        this.genderInput = rootView.findViewById(R.id.gender_input);
        this.cityInput = rootView.findViewById(R.id.city_input);
        this.submitButton = rootView.findViewById(R.id.submit_button);
        this.loader = rootView.findViewById(R.id.loader);
        this.nitroOverlay = rootView.findViewById(R.id.nitro_overlay);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's own
        // layout attributes are dropped.
        return inflate(inflater, null);
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // The parent only supplies layout params for the root and is never attached to, so the
        // caller adds the root to a view tree itself.
        return bind(inflater.inflate(R.layout.activity_edit_profile, parent, false));
    }

    @NonNull
    public static ActivityEditProfileBinding bind(@NonNull View view) {
        // The view must be this layout's root, a FrameLayout; any other view fails the cast.
        return new ActivityEditProfileBinding((FrameLayout) view);
    }
}
