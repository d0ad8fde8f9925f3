/*
 * Inflates or binds the profile_fragment layout, whose root must be a CoordinatorLayout holding a
 * UserProfileHeaderView with id profile_header. inflate always inflates without attaching,
 * attaches by hand only when asked, and then hands the root to bind, which does the lookup and the
 * cast.
 */
package com.application.zomato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.application.zomato.user.profile.view.UserProfileHeaderView;

/** View binding of the profile page (layout profile_fragment): the page and its header. */
public final class ProfileFragmentBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final UserProfileHeaderView profileHeader;

    private ProfileFragmentBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull UserProfileHeaderView profileHeader) {
        this.coordinatorLayout = coordinatorLayout;
        this.profileHeader = profileHeader;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return coordinatorLayout;
    }

    @NonNull
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the new root take layout params from the parent
        // without being attached yet. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.profile_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ProfileFragmentBinding bind(@NonNull View rootView) {
        // A missing header throws with the resource name before the cast. A root that is not a
        // CoordinatorLayout then fails with a ClassCastException.
        UserProfileHeaderView profileHeader = rootView.findViewById(R.id.profile_header);
        if (profileHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.profile_header));
        }
        return new ProfileFragmentBinding((CoordinatorLayout) rootView, profileHeader);
    }
}
