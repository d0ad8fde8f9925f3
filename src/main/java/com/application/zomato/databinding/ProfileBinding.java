/*
 * Holds typed references to the views of a profile layout, all found by id under one root view.
 * bind looks up each required id in a fixed order and wraps the add_photo and edit_details text
 * views in ClickableTextBinding. It builds the binding only when every lookup succeeds; the first
 * missing id ends the chain and raises NullPointerException naming that resource. Callers read
 * views from the public fields and the root from getRoot, and the class keeps no other state.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.google.android.flexbox.FlexboxLayout;
import com.zomato.android.zcommons.legacyViews.ZUKToggleButton;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZCircularImageView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Plain view binding with no observable state or rebind step; every field is fixed when the
 * constructor runs.
 */
public final class ProfileBinding implements ViewBinding {
    @NonNull
    public final ClickableTextBinding addPhoto;
    @NonNull
    public final ZTextView addPhotoTextView;
    @NonNull
    public final FlexboxLayout areaExpertise;
    @NonNull
    public final ZTextView areaExpertiseTextView;
    @NonNull
    public final FlexboxLayout businessActions;
    @NonNull
    public final AppCompatImageView coverPhotoImage;
    @NonNull
    public final ZButton editCoverPhotoButton;
    @NonNull
    public final ClickableTextBinding editDetails;
    @NonNull
    public final FrameLayout editDetailsContainer;
    @NonNull
    public final ZTextView followedBy;
    @NonNull
    public final LinearLayout followerContainer;
    @NonNull
    public final ZTextView followerCount;
    @NonNull
    public final ZTextView followerInfo;
    @NonNull
    public final LinearLayout followingContainer;
    @NonNull
    public final ZTextView followingCount;
    @NonNull
    public final ZRoundedImageView infoviewOverlayImage;
    @NonNull
    public final ZCircularImageView infoviewUserImage;
    @NonNull
    public final ZTextView infoviewUserTextIcon;
    @NonNull
    public final ZUKToggleButton reviewFollowButton;
    @NonNull
    public final View rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ZTextView userBio;
    @NonNull
    public final ZTextView userHandle;
    @NonNull
    public final ZTag userLevelTag;
    @NonNull
    public final ZTextView userLocation;
    @NonNull
    public final ZTextView userName;
    @NonNull
    public final ZTextView website;

    /**
     * Stores the references as given with no lookup or check; bind is the path that ensures each
     * one came from rootView.
     */
    public ProfileBinding(@NonNull View rootView, @NonNull ClickableTextBinding addPhoto, @NonNull ZTextView addPhotoTextView, @NonNull FlexboxLayout areaExpertise, @NonNull ZTextView areaExpertiseTextView, @NonNull FlexboxLayout businessActions, @NonNull AppCompatImageView coverPhotoImage, @NonNull ZButton editCoverPhotoButton, @NonNull ClickableTextBinding editDetails, @NonNull FrameLayout editDetailsContainer, @NonNull ZTextView followedBy, @NonNull LinearLayout followerContainer, @NonNull ZTextView followerCount, @NonNull ZTextView followerInfo, @NonNull LinearLayout followingContainer, @NonNull ZTextView followingCount, @NonNull ZRoundedImageView infoviewOverlayImage, @NonNull ZCircularImageView infoviewUserImage, @NonNull ZTextView infoviewUserTextIcon, @NonNull ZUKToggleButton reviewFollowButton, @NonNull Toolbar toolbar, @NonNull ZTextView userBio, @NonNull ZTextView userHandle, @NonNull ZTag userLevelTag, @NonNull ZTextView userLocation, @NonNull ZTextView userName, @NonNull ZTextView website) {
        this.rootView = rootView;
        this.addPhoto = addPhoto;
        this.addPhotoTextView = addPhotoTextView;
        this.areaExpertise = areaExpertise;
        this.areaExpertiseTextView = areaExpertiseTextView;
        this.businessActions = businessActions;
        this.coverPhotoImage = coverPhotoImage;
        this.editCoverPhotoButton = editCoverPhotoButton;
        this.editDetails = editDetails;
        this.editDetailsContainer = editDetailsContainer;
        this.followedBy = followedBy;
        this.followerContainer = followerContainer;
        this.followerCount = followerCount;
        this.followerInfo = followerInfo;
        this.followingContainer = followingContainer;
        this.followingCount = followingCount;
        this.infoviewOverlayImage = infoviewOverlayImage;
        this.infoviewUserImage = infoviewUserImage;
        this.infoviewUserTextIcon = infoviewUserTextIcon;
        this.reviewFollowButton = reviewFollowButton;
        this.toolbar = toolbar;
        this.userBio = userBio;
        this.userHandle = userHandle;
        this.userLevelTag = userLevelTag;
        this.userLocation = userLocation;
        this.userName = userName;
        this.website = website;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root given at construction, as ViewBinding requires.
        return this.rootView;
    }

    @NonNull
    public static ProfileBinding bind(@NonNull View rootView) {
        // Starts at add_photo so that a missing first view is reported under its own id.
        int id = R.id.add_photo;
        // Looked up untyped because the view is cast and wrapped just below instead of being
        // stored directly.
        View addPhoto = ViewBindings.findChildViewById(rootView, R.id.add_photo);
        // Each nested if goes on only for a non-null result and has no else, so the first null
        // leaves the chain and falls through to the throw.
        if (addPhoto != null) {
            ZTextView addPhotoView = (ZTextView) addPhoto;
            // The same ZTextView is both root and text view of the nested binding.
            ClickableTextBinding addPhotoBinding = new ClickableTextBinding(addPhotoView, addPhotoView);
            id = R.id.add_photo_text_view;
            // A view that exists but has another type throws ClassCastException here, not the
            // NullPointerException below.
            ZTextView addPhotoTextView = (ZTextView) ViewBindings.findChildViewById(rootView, R.id.add_photo_text_view);
            if (addPhotoTextView != null) {
                id = R.id.area_expertise;
                FlexboxLayout areaExpertise = (FlexboxLayout) ViewBindings.findChildViewById(rootView, R.id.area_expertise);
                if (areaExpertise != null) {
                    id = R.id.area_expertise_text_view;
                    ZTextView areaExpertiseTextView = (ZTextView) ViewBindings.findChildViewById(rootView, R.id.area_expertise_text_view);
                    if (areaExpertiseTextView != null) {
                        id = R.id.business_actions;
                        FlexboxLayout businessActions = (FlexboxLayout) ViewBindings.findChildViewById(rootView, R.id.business_actions);
                        if (businessActions != null) {
                            id = R.id.cover_image;
                            // Checked only: a missing cover_image stops the bind, but the view is
                            // not kept or passed to the constructor.
                            FrameLayout coverImage = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.cover_image);
                            if (coverImage != null) {
                                id = R.id.cover_photo_image;
                                AppCompatImageView coverPhotoImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.cover_photo_image);
                                if (coverPhotoImage != null) {
                                    id = R.id.edit_cover_photo_button;
                                    ZButton editCoverPhotoButton = (ZButton) ViewBindings.findChildViewById(rootView, R.id.edit_cover_photo_button);
                                    if (editCoverPhotoButton != null) {
                                        id = R.id.edit_details;
                                        // Looked up untyped for the same reason as add_photo,
                                        // since it is wrapped in a ClickableTextBinding.
                                        View editDetails = ViewBindings.findChildViewById(rootView, R.id.edit_details);
                                        if (editDetails != null) {
                                            ZTextView editDetailsView = (ZTextView) editDetails;
                                            ClickableTextBinding editDetailsBinding = new ClickableTextBinding(editDetailsView, editDetailsView);
                                            id = R.id.edit_details_container;
                                            FrameLayout editDetailsContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.edit_details_container);
                                            if (editDetailsContainer != null) {
                                                id = R.id.followed_by;
                                                ZTextView followedBy = (ZTextView) ViewBindings.findChildViewById(rootView, R.id.followed_by);
                                                if (followedBy != null) {
                                                    id = R.id.follower_container;
                                                    LinearLayout followerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.follower_container);
                                                    if (followerContainer != null) {
                                                        id = R.id.follower_count;
                                                        ZTextView followerCount = (ZTextView) ViewBindings.findChildViewById(rootView, R.id.follower_count);
                                                        if (followerCount != null) {
                                                            id = R.id.follower_info;
                                                            ZTextView followerInfo = (ZTextView) ViewBindings.findChildViewById(rootView, R.id.follower_info);
                                                            if (followerInfo != null) {
                                                                id = R.id.following_container;
                                                                LinearLayout followingContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.following_container);
                                                                if (followingContainer != null) {
                                                                    id = R.id.following_count;
                                                                    ZTextView followingCount = (ZTextView) ViewBindings.findChildViewById(rootView, R.id.following_count);
                                                                    if (followingCount != null) {
                                                                        id = R.id.infoview_overlay_image;
                                                                        ZRoundedImageView infoviewOverlayImage = (ZRoundedImageView) ViewBindings.findChildViewById(rootView, R.id.infoview_overlay_image);
                                                                        if (infoviewOverlayImage != null) {
                                                                            id = R.id.infoview_user_image;
                                                                            ZCircularImageView infoviewUserImage = (ZCircularImageView) ViewBindings.findChildViewById(rootView, R.id.infoview_user_image);
                                                                            if (infoviewUserImage != null) {
                                                                                id = R.id.infoview_user_image_container;
                                                                                // Required but not stored, like cover_image.
                                                                                FrameLayout infoviewUserImageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.infoview_user_image_container);
                                                                                if (infoviewUserImageContainer != null) {
                                                                                    id = R.id.infoview_user_text_icon;
                                                                                    ZTextView infoviewUserTextIcon = (ZTextView) ViewBindings.findChildViewById(rootView, R.id.infoview_user_text_icon);
                                                                                    if (infoviewUserTextIcon != null) {
                                                                                        id = R.id.review_follow_button;
                                                                                        ZUKToggleButton reviewFollowButton = (ZUKToggleButton) ViewBindings.findChildViewById(rootView, R.id.review_follow_button);
                                                                                        if (reviewFollowButton != null) {
                                                                                            id = R.id.toolbar;
                                                                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                                                            if (toolbar != null) {
                                                                                                id = R.id.tv_sep;
                                                                                                // Another view that must exist for the bind to go on
                                                                                                // but is not kept.
                                                                                                ZTextView tvSep = (ZTextView) ViewBindings.findChildViewById(rootView, R.id.tv_sep);
                                                                                                if (tvSep != null) {
                                                                                                    id = R.id.user_bio;
                                                                                                    ZTextView userBio = (ZTextView) ViewBindings.findChildViewById(rootView, R.id.user_bio);
                                                                                                    if (userBio != null) {
                                                                                                        id = R.id.user_handle;
                                                                                                        ZTextView userHandle = (ZTextView) ViewBindings.findChildViewById(rootView, R.id.user_handle);
                                                                                                        if (userHandle != null) {
                                                                                                            id = R.id.user_level_tag;
                                                                                                            ZTag userLevelTag = (ZTag) ViewBindings.findChildViewById(rootView, R.id.user_level_tag);
                                                                                                            if (userLevelTag != null) {
                                                                                                                id = R.id.user_location;
                                                                                                                ZTextView userLocation = (ZTextView) ViewBindings.findChildViewById(rootView, R.id.user_location);
                                                                                                                if (userLocation != null) {
                                                                                                                    id = R.id.user_name;
                                                                                                                    ZTextView userName = (ZTextView) ViewBindings.findChildViewById(rootView, R.id.user_name);
                                                                                                                    if (userName != null) {
                                                                                                                        id = R.id.view5;
                                                                                                                        // Taken as a plain View because only its presence is
                                                                                                                        // checked; it is not stored.
                                                                                                                        View view5 = ViewBindings.findChildViewById(rootView, R.id.view5);
                                                                                                                        if (view5 != null) {
                                                                                                                            id = R.id.website;
                                                                                                                            ZTextView website = (ZTextView) ViewBindings.findChildViewById(rootView, R.id.website);
                                                                                                                            if (website != null) {
                                                                                                                                // Reached only when all 30 lookups succeed;
                                                                                                                                // cover_image, infoview_user_image_container, tv_sep
                                                                                                                                // and view5 are checked but dropped, leaving 26
                                                                                                                                // views plus the root for the constructor.
                                                                                                                                return new ProfileBinding(rootView, addPhotoBinding, addPhotoTextView, areaExpertise, areaExpertiseTextView, businessActions, coverPhotoImage, editCoverPhotoButton, editDetailsBinding, editDetailsContainer, followedBy, followerContainer, followerCount, followerInfo, followingContainer, followingCount, infoviewOverlayImage, infoviewUserImage, infoviewUserTextIcon, reviewFollowButton, toolbar, userBio, userHandle, userLevelTag, userLocation, userName, website);
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup lands here. Example: if follower_info is missing, id was last set to
        // R.id.follower_info, and getResourceName turns it into the package-qualified name used in
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
